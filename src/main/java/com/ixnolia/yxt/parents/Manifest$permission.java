package com.ixnolia.yxt.parents;
