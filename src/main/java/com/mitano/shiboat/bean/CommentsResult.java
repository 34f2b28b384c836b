/*
 * Gson target for a comment summary. It holds counts of good, medium and bad comments, a total
 * comment count, a with-picture count, monthly trades, a loosely typed score and the list of
 * Comment entries. The counts are read as sent and none is computed from the comments list, so
 * they need not agree with its size.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsResult
{

	/**
	 * Typed as Object so any JSON form is accepted. Gson then yields a Double for a number, a
	 * String for a string and a map for an object, so callers must check the type before use.
	 */
	@SerializedName("score")
	private Object score;
	/**
	 * The count keys mix capitalised and camelCase spellings. Each annotation must match the
	 * incoming spelling exactly, or its count stays 0.
	 */
	@SerializedName("BadCommentNum")
	private int badNum;
	@SerializedName("commentNum")
	private int commentNum;
	@SerializedName("havePic")
	private int havePicNum;
	@SerializedName("MediumCommetNum")
	private int mediumNum;
	@SerializedName("GoodCommentNum")
	private int goodCommentNum;
	@SerializedName("monthTrade")
	private int monthTrade;

	/**
	 * A missing comments key leaves this null rather than empty.
	 */
	@SerializedName("comments")
	private List<Comment> comments;

	public int getBadNum()
	{
		return badNum;
	}

	public int getCommentNum()
	{
		return commentNum;
	}

	public List<Comment> getComments()
	{
		return comments;
	}

	public int getGoodCommentNum()
	{
		return goodCommentNum;
	}

	public int getHavePicNum()
	{
		return havePicNum;
	}

	public int getMediumNum()
	{
		return mediumNum;
	}

	public int getMonthTrade()
	{
		return monthTrade;
	}

	public Object getScore()
	{
		return score;
	}

	public void setBadNum(int badNum)
	{
		this.badNum = badNum;
	}

	public void setCommentNum(int commentNum)
	{
		this.commentNum = commentNum;
	}

	public void setComments(List<Comment> comments)
	{
		this.comments = comments;
	}

	public void setGoodCommentNum(int goodCommentNum)
	{
		this.goodCommentNum = goodCommentNum;
	}

	public void setHavePicNum(int havePicNum)
	{
		this.havePicNum = havePicNum;
	}

	public void setMediumNum(int mediumNum)
	{
		this.mediumNum = mediumNum;
	}

	public void setMonthTrade(int monthTrade)
	{
		this.monthTrade = monthTrade;
	}

	public void setScore(Object score)
	{
		this.score = score;
	}

	public static class Comment
	{
		@SerializedName("rate_id")
		private int id;
		@SerializedName("user_id")
		private int userId;
		@SerializedName("rate")
		private float rate;
		@SerializedName("content")
		private String content;
		@SerializedName("userIcon")
		private String userIcon;
		/**
		 * created_time is a raw long, with no unit conversion here.
		 */
		@SerializedName("created_time")
		private long createdTime;
		@SerializedName("reply_content")
		private String replyContent;
		/**
		 * Filled from userName, or from login_account when userName is absent. If both keys are
		 * present, Gson keeps the one it reads last.
		 */
		@SerializedName(value = "userName",alternate = "login_account")
		private String userName;
		/**
		 * A missing rate_pic leaves this null rather than an empty list.
		 */
		@SerializedName("rate_pic")
		private List<String> ratePic;

		public String getContent()
		{
			return content;
		}

		public long getCreatedTime()
		{
			return createdTime;
		}

		public int getId()
		{
			return id;
		}

		public float getRate()
		{
			return rate;
		}

		public List<String> getRatePic()
		{
			return ratePic;
		}

		public String getReplyContent()
		{
			return replyContent;
		}

		public String getUserIcon() {
			return userIcon;
		}

		public int getUserId()
		{
			return userId;
		}

		public String getUserName()
		{
			return userName;
		}

		public void setContent(String content)
		{
			this.content = content;
		}

		public void setCreatedTime(long createdTime)
		{
			this.createdTime = createdTime;
		}

		public void setId(int id)
		{
			this.id = id;
		}

		public void setRate(float rate)
		{
			this.rate = rate;
		}

		public void setRatePic(List<String> ratePic)
		{
			this.ratePic = ratePic;
		}

		public void setReplyContent(String replyContent)
		{
			this.replyContent = replyContent;
		}

		public void setUserIcon(String userIcon) {
			this.userIcon = userIcon;
		}

		public void setUserId(int userId)
		{
			this.userId = userId;
		}

		public void setUserName(String userName)
		{
			this.userName = userName;
		}


	}
}
