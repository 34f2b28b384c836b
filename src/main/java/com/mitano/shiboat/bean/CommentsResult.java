package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.util.List;

public class CommentsResult
{

	/**
	 * score is an Object because the server's type for it varies; callers must check the type
	 * before using it.
	 */
	@c_2(a = "score")
	private Object score;
	/**
	 * Key spellings and capitals, such as "BadCommentNum" and "MediumCommetNum", must match the
	 * server exactly.
	 */
	@c_2(a = "BadCommentNum")
	private int badNum;
	@c_2(a = "commentNum")
	private int commentNum;
	/**
	 * havePic is a count of comments with pictures, not a flag.
	 */
	@c_2(a = "havePic")
	private int havePicNum;
	@c_2(a = "MediumCommetNum")
	private int mediumNum;
	@c_2(a = "GoodCommentNum")
	private int goodCommentNum;
	@c_2(a = "monthTrade")
	private int monthTrade;

	@c_2(a = "comments")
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
		@c_2(a = "rate_id")
		private int id;
		@c_2(a = "user_id")
		private int userId;
		/**
		 * rate is a float score for each comment, separate from the summary score.
		 */
		@c_2(a = "rate")
		private float rate;
		@c_2(a = "content")
		private String content;
		@c_2(a = "userIcon")
		private String userIcon;
		@c_2(a = "created_time")
		private long createdTime;
		@c_2(a = "reply_content")
		private String replyContent;
		/**
		 * userName is read from "userName", with "login_account" as an alternate key.
		 */
		@c_2(a = "userName",b = "login_account")
		private String userName;
		/**
		 * rate_pic is a list of picture strings and may be null when the key is missing.
		 */
		@c_2(a = "rate_pic")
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
