/*
 * Gson target for a response that carries a count and a list of goods. The item type is shared
 * with TodayHotResult, so any change to that type changes this shape too.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityItemListResult
{

	/**
	 * The count is read as sent and is not checked against the list size. A missing key leaves it
	 * 0.
	 */
	@SerializedName("count")
	private int count;

	/**
	 * A missing list key leaves this null, not an empty list.
	 */
	@SerializedName("list")
	private List<com.mitano.shiboat.bean.TodayHotResult.Goods> goodses;

	public int getCount()
	{
		return count;
	}

	public List<com.mitano.shiboat.bean.TodayHotResult.Goods> getGoodses()
	{
		return goodses;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setGoodses(List<com.mitano.shiboat.bean.TodayHotResult.Goods> goodses)
	{
		this.goodses = goodses;
	}
}
