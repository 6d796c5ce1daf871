/*
 * Holds one constant, the menu identifier main, at 0x7f0d0000.
 */
package com.ixnolia.yxt.parents;

public final class R$menu {
    public static final int main=0x7f0d0000;
}
