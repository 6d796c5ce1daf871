/*
 * Serializable answer option with id, name, score and position read from a Gson object, plus a
 * selected flag kept only locally. Options order by ascending pos through compareTo.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Option implements Serializable, Comparable<Option>
{

	private int					id;
	private String				name;
	private int					score;
	private int					pos;

	/**
	 * Never read from JSON; both constructors start it false.
	 */
	private boolean				selected;

	public Option()
	{
		name = "";
		selected = false;

	}

	public Option(JsonObject item)
	{
		name = "";
		selected = false;

		if (item.has("id") && !item.get("id").isJsonNull())
		{
			this.id = item.get("id").getAsInt();
		}

		if (item.has("name") && !item.get("name").isJsonNull())
		{
			this.name = item.get("name").getAsString();
		}
		if (item.has("score") && !item.get("score").isJsonNull())
		{
			this.score = item.get("score").getAsInt();
		}
		if (item.has("pos") && !item.get("pos").isJsonNull())
		{
			this.pos = item.get("pos").getAsInt();
		}

	}

	/**
	 * pos 2 against 5 gives -1, 5 against 2 gives 1, and equal positions give 1.
	 */
	@Override
	public int compareTo(Option o)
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

	public int getPos()
	{
		return pos;
	}

	public int getScore()
	{
		return score;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPos(int pos)
	{
		this.pos = pos;
	}

	public void setScore(int score)
	{
		this.score = score;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

}
