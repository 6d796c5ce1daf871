/*
 * Serializable question with id, name, position and a list of Option answers parsed from a Gson
 * object. Questions order by ascending pos through compareTo, and getTotalPoint sums the scores of
 * the held options.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Quest implements Serializable, Comparable<Quest>
{

	private int					id;
	private String				name;
	private int					pos;

	private List<Option>		optionList;

	public Quest()
	{
		name = "";
		// The list is created before parsing so it is empty, not null, when "options" is absent.
		optionList = new ArrayList<Option>();
	}

	public Quest(JsonObject item)
	{
		name = "";
		optionList = new ArrayList<Option>();

		if (item.has("id") && !item.get("id").isJsonNull())
		{
			this.id = item.get("id").getAsInt();
		}

		if (item.has("name") && !item.get("name").isJsonNull())
		{
			this.name = item.get("name").getAsString();
		}
		if (item.has("pos") && !item.get("pos").isJsonNull())
		{
			this.pos = item.get("pos").getAsInt();
		}
		// "options" is read only when the key is present and holds an array.
		if (item.has("options") && !item.get("options").isJsonNull() && item.get("options").isJsonArray())
		{
			JsonArray optionArrayItem = item.get("options").getAsJsonArray();

			for (int i = 0; i < optionArrayItem.size(); i++)
			{
				// Options are kept in array order; nothing here sorts them by pos.
				optionList.add(new Option(optionArrayItem.get(i).getAsJsonObject()));
			}
		}

	}

	/**
	 * Same rule as Option.compareTo: 1 when this pos is greater or equal, else -1, so pos 1 sorts
	 * before pos 3.
	 */
	@Override
	public int compareTo(Quest o)
	{
		if (this.pos >= o.pos)
		{
			return 1;
		}
		else
		{
			return -1;
		}
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public List<Option> getOptionList()
	{
		return optionList;
	}

	public int getPos()
	{
		return pos;
	}
	
	/**
	 * Adds every option's score, selected or not: scores 2, 3 and 5 give 10, and an empty list
	 * gives 0.
	 */
	public int getTotalPoint(){
		int totalPoint = 0;
		for (int i = 0; i < optionList.size(); i++)
		{
			totalPoint += optionList.get(i).getScore();
		}
		
		return totalPoint;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setOptionList(List<Option> optionList)
	{
		this.optionList = optionList;
	}

	public void setPos(int pos)
	{
		this.pos = pos;
	}

}
