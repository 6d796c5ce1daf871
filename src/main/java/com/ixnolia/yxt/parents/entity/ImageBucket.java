/*
 * Groups images under a bucket name, with a separate count and selection flag.
 */
package com.ixnolia.yxt.parents.entity;

import java.util.List;

public class ImageBucket {
	
	/**
	 * 图集中图片的数量
	 */
  public  int count = 0;
  /**
   * 图集的名称
   */
  public  String bucketName;
  /**
   * 图片集合
   */
  public List<ImageItem> imageList;
  
  public boolean selected=false;
}
