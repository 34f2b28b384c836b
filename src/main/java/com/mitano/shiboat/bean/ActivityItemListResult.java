package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.util.List;

/**
 * Response body of an activity's goods list; items reuse the goods type from TodayHotResult, so a
 * field change there changes this payload too.
 */
public class ActivityItemListResult
{

	/**
	 * count comes from the server and is kept apart from the list, so it need not equal
	 * goodses.size().
	 */
	@c_2(a = "count")
	private int count;

	@c_2(a = "list")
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
