/*
 * Caches the label view of one RecordAdapter row for reuse.
 */
package com.ixnolia.yxt.garden.newspager;

import android.widget.TextView;

class RecordHolder {
	TextView label;
}
