/*
 * Turns one JSON response string into a status, a message, a ver/verUrl pair and two JsonArrays,
 * data and count; an object under data or count is wrapped into a one-element array. getData and
 * getCount rewrite every '+' inside quoted segments containing "ttp:" to "%2B" and store the
 * result back, while getDatas returns data as last stored. Parse failures are caught and printed,
 * leaving the fields as set so far.
 */
package com.ixnolia.yxt.parents.entity;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ServerFeedBack
{

	private int							status;
	private String						msg		= "";
	private String						ver		= "";
	private String						verUrl	= "";
	private JsonArray					data;
	private JsonArray					count;
	private List<String> counts = new ArrayList<String>();

	public ServerFeedBack()
	{

	}

	public ServerFeedBack(String json)
	{
		Log.e("DEVTAG", "DEVTAG=====" + json);
		// ver starts as the raw response text and keeps it unless a non-null "jiazhang" value
		// replaces it, also when parsing fails.
		this.ver = json;
		try
		{
			JsonParser parser = new JsonParser();
			JsonObject jsonObject = parser.parse(json).getAsJsonObject();

			if (jsonObject.has("status")
					&& !jsonObject.get("status").isJsonNull())
			{
				this.status = jsonObject.get("status").getAsInt();
			}
			if (jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull())
			{
				this.msg = jsonObject.get("msg").getAsString();
			}
			if (jsonObject.has("jiazhang")
					&& !jsonObject.get("jiazhang").isJsonNull())
			{
				this.ver = jsonObject.get("jiazhang").getAsString();
			}
			if (jsonObject.has("jiazhang_url")
					&& !jsonObject.get("jiazhang_url").isJsonNull())
			{
				this.verUrl = jsonObject.get("jiazhang_url").getAsString();
			}
			if (jsonObject.has("data")
					&& !jsonObject.get("data").isJsonNull())
			{
				if (jsonObject.get("data").isJsonArray())
				{
					this.data = jsonObject.get("data").getAsJsonArray();
				}
				else
				if (jsonObject.get("data").isJsonObject())
				{
					// Wraps the object in brackets and re-parses it, so {"a":1} becomes [{"a":1}].
					String nStr="["+jsonObject.get("data").getAsJsonObject().toString()+"]";
					this.data =  new JsonParser().parse(nStr).getAsJsonArray();
				}
			}
			
			if(jsonObject.has("count")
					&& !jsonObject.get("count").isJsonNull()){
				if (jsonObject.get("count").isJsonArray())
				{
					this.count = jsonObject.get("count").getAsJsonArray();
				}
				else
				if (jsonObject.get("count").isJsonObject())
				{			
					String nStr="["+jsonObject.get("count").getAsJsonObject().toString()+"]";
					this.count = new JsonParser().parse(nStr).getAsJsonArray();
				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Applies getData's '+' rewrite to count, then adds each element's text with all double quotes
	 * removed, so ["3",4] adds "3" and "4". counts is never cleared, so every call appends again;
	 * count must be non-null.
	 */
	public List<String> getCount()
	{
		String str = count.toString();
		String []notice = str.split("\"");
		StringBuilder result = new StringBuilder();  
        for(int i= 0; i < notice.length; i++){  
        	Log.e("7897897897987987", notice[i]);
        	if(notice[i].split("ttp:").length>1){
        		String path = notice[i].replace("+","%2B");
        		notice[i]=path;
        		Log.e("7897897897987987", notice[i]);
        	}
            result.append(notice[i]);  
            if ( i != notice.length - 1){  
                result.append("\"");  
            }  
        }  
        
        JsonParser p = new JsonParser(); 
		// Overwrites count with the rewritten array, so later calls see already encoded text.
		count=(JsonArray)p.parse(result.toString());		
		try {
			count.getAsJsonArray();
			if(count.getAsJsonArray().toString().equals("")){
				counts.add("");
			}else{
				Log.e("TAG", count.toString());
		
				for (int i = 0; i < count.size(); i++)
				{	
					String temp=count.get(i).toString();
				
					temp=temp.replaceAll("\"", "");
					counts.add(temp);
				}
		}
		} catch (Exception e) {

		}
		return counts;
	}
	
	public JsonArray getData()
	{
        String str = data.toString();
		String []notice = str.split("\"");
		StringBuilder result = new StringBuilder();  
        for(int i= 0; i < notice.length; i++){  
        	if(notice[i].split("ttp:").length>1){
        		String path = notice[i].replace("+","%2B");
        		notice[i]=path;
        		
        	}
            result.append(notice[i]);  
            if ( i != notice.length - 1){  
                result.append("\"");  
            }  
        }  
        
        
        JsonParser p = new JsonParser();
        // Replaces data with the rewritten array, so getDatas afterwards returns the encoded
        // version.
        data=(JsonArray)p.parse(result.toString());
		return data;
	}
	/**
	 * Returns data without the '+' rewrite unless getData already ran; null when the response had
	 * no array or object under "data".
	 */
	public JsonArray getDatas()
	{
		
		return data;
	}

	public String getMsg()
	{
		return msg;
	}

	public int getStatus()
	{
		return status;
	}

	public String getVer()
	{
		return ver;
	}

	public String getVerUrl()
	{
		return verUrl;
	}

}
