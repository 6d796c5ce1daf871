package com.ixnolia.yxt.parents.view;

/**
 * Receives the state after each toggle click.
 */
public interface CollapsibleTextView$DescOpClickListener
	{
		public void clickListener(int state);
	}
