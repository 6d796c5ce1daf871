package com.ixnolia.yxt.parents.utils;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The Class 资源对象.
 */
public class Content 
{
	
	/** The url. */
	private String url;
	
	/** The icon. */
	private String icon;
	
	/** The summary. */
	private String summary;
	
	/** The homeworkid. */
	@JsonProperty("homeworkId")
	private String homeworkid;
	
	/** The title. */
	private String title;
	
	
	/**
	 * Gets the url.
	 *
	 * @return the url
	 */
	public String getUrl() 
	{
		return url;
	}
	
	/**
	 * Gets the icon.
	 *
	 * @return the icon
	 */
	public String getIcon() 
	{
		return icon;
	}
	
	/**
	 * Gets the summary.
	 *
	 * @return the summary
	 */
	public String getSummary() 
	{
		return summary;
	}
	
	/**
	 * Gets the homeworkid.
	 *
	 * @return the homeworkid
	 */
	public String getHomeworkid() 
	{
		return homeworkid;
	}
	
	/**
	 * Gets the title.
	 *
	 * @return the title
	 */
	public String getTitle() 
	{
		return title;
	}
	
	
	/**
	 * Sets the url.
	 *
	 * @param url the new url
	 */
	public void setUrl(String url) 
	{
		this.url = url;
	}
	
	/**
	 * Sets the icon.
	 *
	 * @param icon the new icon
	 */
	public void setIcon(String icon) 
	{
		this.icon = icon;
	}
	
	/**
	 * Sets the summary.
	 *
	 * @param summary the new summary
	 */
	public void setSummary(String summary) 
	{
		this.summary = summary;
	}
	
	/**
	 * Sets the homeworkid.
	 *
	 * @param homeworkid the new homeworkid
	 */
	public void setHomeworkid(String homeworkid) 
	{
		this.homeworkid = homeworkid;
	}
	
	/**
	 * Sets the title.
	 *
	 * @param title the new title
	 */
	public void setTitle(String title) 
	{
		this.title = title;
	}
	
	
}
