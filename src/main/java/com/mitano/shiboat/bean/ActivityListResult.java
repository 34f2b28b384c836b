/*
 * Gson target that splits activities into two lists, one for activities not yet started and one
 * for started ones, each holding ActivityEntity items. The getters return the stored lists
 * themselves, so a caller's changes to a list show up in this object. A missing key leaves its
 * list null.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityListResult
{

	@SerializedName("activity_list_nostart")
	private ArrayList<ActivityEntity> noStartActivities;
	@SerializedName("activity_list_start")
	private ArrayList<ActivityEntity> startActivities;

	public ArrayList<ActivityEntity> getNoStartActivities() {
		return noStartActivities;
	}

	public ArrayList<ActivityEntity> getStartActivities() {
		return startActivities;
	}


	public void setNoStartActivities(ArrayList<ActivityEntity> noStartActivities) {
		this.noStartActivities = noStartActivities;
	}

	public void setStartActivities(ArrayList<ActivityEntity> startActivities) {
		this.startActivities = startActivities;
	}

	/**
	 * This class is Serializable, so entries can go through Java serialization even though the
	 * outer result cannot. Every field is a primitive or a String, which serialize as well.
	 */
	public static class ActivityEntity implements Serializable{
        @SerializedName("activity_id")
        private  int id;
        @SerializedName("activity_name")
        private  String name;
        /**
         * The start and end times are raw longs as received. No unit conversion happens here.
         */
        @SerializedName("start_time")
		private  long startTime;
        @SerializedName("end_time")
		private  long endTime;
        /**
         * The images arrive as one string. Any splitting into several images is left to callers.
         */
        @SerializedName("slide_images")
		private  String images;
        @SerializedName("activity_desc")
		private  String desc;
        @SerializedName("release_time")
		private  long releaseTime;
        @SerializedName("price_min")
		private  float priceMin;
		/**
		 * Nothing here relates the minimum and maximum discount to each other or to priceMin. A
		 * missing key reads as 0.0.
		 */
		@SerializedName("discount_min")
		private float discountMin;

		@SerializedName("discount_max")
		private float discountMax;

		public void setId(int id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}

		public void setEndTime(long endTime) {
			this.endTime = endTime;
		}

		public void setImages(String images) {
			this.images = images;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setReleaseTime(long releaseTime) {
			this.releaseTime = releaseTime;
		}

		public void setPriceMin(float priceMin) {
			this.priceMin = priceMin;
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public long getStartTime() {
			return startTime;
		}

		public long getEndTime() {
			return endTime;
		}

		public String getImages() {
			return images;
		}

		public String getDesc() {
			return desc;
		}

		public long getReleaseTime() {
			return releaseTime;
		}

		public float getPriceMin() {
			return priceMin;
		}

		public float getDiscountMin() {
			return discountMin;
		}

		public float getDiscountMax() {
			return discountMax;
		}

		public void setDiscountMin(float discountMin) {
			this.discountMin = discountMin;
		}

		public void setDiscountMax(float discountMax) {
			this.discountMax = discountMax;
		}
	}
}
