/*
 * Serializable address record read by Gson. Its area is a packed string of the form "names:ids",
 * which the nested Area class parses and builds. getAreaEntity parses the stored area on each
 * call. getDisplayAddress uses that result to swap the packed area prefix of the full address for
 * the plain joined names. Area's list constructor produces the packed form that its string
 * constructor reads back.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Address implements Serializable
{
	@SerializedName("addr")
	private String address;
	@SerializedName("addr_id")
	private int id;
	@SerializedName("area")
	private String area;
	@SerializedName("def_addr")
	private int isDefault;
	@SerializedName("mobile")
	private String phone;
	@SerializedName("name")
	private String name;
	@SerializedName("person_id")
	private String idCode;

	@SerializedName("person_id_card")
	private String personIdCard;
	@SerializedName("tel")
	private String tel;


	@SerializedName("zip")
	private String zip;

	/**
	 * This field has no SerializedName, so under Gson's default naming it binds to a key named
	 * identification. As a Boolean it stays null when that key is absent.
	 */
	private Boolean identification;


	public Boolean getIdentification() {
		return identification;
	}

	public void setIdentification(Boolean identification) {
		this.identification = identification;
	}

	public String getAddress()
	{
		return address;
	}

	public String getArea()
	{
		return area;
	}


	public int getId()
	{
		return id;
	}

	public int getIsDefault()
	{
		return isDefault;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setArea(String area)
	{
		this.area = area;
	}


	public void setId(int id)
	{
		this.id = id;
	}

	public void setIsDefault(int isDefault)
	{
		this.isDefault = isDefault;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public void setZip(String zip)
	{
		this.zip = zip;
	}

	public String getIdCode()
	{
		return idCode;
	}

	public String getName()
	{
		return name;
	}

	public void setIdCode(String idCode)
	{
		this.idCode = idCode;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getPersonIdCard()
	{
		return personIdCard;
	}

	public void setPersonIdCard(String personIdCard)
	{
		this.personIdCard = personIdCard;
	}

	public String getTel()
	{
		return tel;
	}

	public void setTel(String tel)
	{
		this.tel = tel;
	}

	public String getZip() {
		return zip;
	}

	/**
	 * A new Area is built from the stored string on every call. A null area throws
	 * NullPointerException inside Area's split.
	 */
	public Area getAreaEntity()
	{
		return new Area(area);
	}

	/**
	 * The address must begin with the packed area string. For example, area "X/Y:11/22" (9 chars)
	 * and address "X/Y:11/22 Lane 5" give "XY" + " Lane 5". A null address or area, or an address
	 * shorter than the area, throws.
	 */
	public String getDisplayAddress() {
		String markLine = getAreaEntity().getArea();
		return markLine + address.substring(area.length());
	}

	public static class Area
	{
		private String formatArea;
		private List<IdNamePair> idNamePairs;
		private String area;

		/**
		 * Names are joined into area, and "names:ids" is built with '/' separators, trimming the
		 * last '/' of each. For example, pairs (11,X),(22,Y) give area "XY" and "X/Y:11/22". A
		 * null or empty list gives area "" and ":". The list is kept by reference.
		 */
		public Area(List<IdNamePair> idNamePairs)
		{
			this.idNamePairs = idNamePairs;
			area = "";
			if (idNamePairs != null && idNamePairs.size() != 0)
			{
				String name = "";
				String id = "";
				for (IdNamePair pair : idNamePairs)
				{
					area += pair.getName();
					name += pair.getName() + "/";
					id += pair.getId() + "/";
				}
				formatArea = name.substring(0, name.length() - 1) + ":" + id.substring(0, id.length() - 1);
			} else
			{
				formatArea = "" + ":" + "";
			}
		}

		/**
		 * The input is accepted only if it splits into exactly two ':' parts with equal '/'
		 * counts. Otherwise area falls back to the whole input and the pair list stays empty.
		 * String.split drops trailing empty parts, so ":" yields no parts and area becomes ":". A
		 * name or id containing '/' or ':' breaks this round trip.
		 */
		public Area(String formatArea)
		{
			this.formatArea = formatArea;
			idNamePairs = new ArrayList<>();
			// format is "name/name/...:id/id/..."
			String[] values = formatArea.split(":");
			if (values.length == 2)
			{
				String[] areas = values[0].split("/");
				String[] codes = values[1].split("/");
				if (areas.length == codes.length)
				{
					area = "";
					for (int i = 0; i < areas.length; i++)
					{
						area += areas[i];
						IdNamePair pair = new IdNamePair(codes[i], areas[i]);
						idNamePairs.add(pair);
					}
				}
			}
			if (area == null)
			{
				area = this.formatArea;
			}
		}

		public String getArea()
		{
			return area;
		}

		public String getFormatArea()
		{
			return formatArea;
		}

		public List<IdNamePair> getIdNamePairs()
		{
			return idNamePairs;
		}

		
	}

	public static class IdNamePair
	{
		private String id;
		private String name;

		public IdNamePair(String id, String name)
		{
			this.id = id;
			this.name = name;
		}

		public String getId()
		{
			return id;
		}

		public String getName()
		{
			return name;
		}


	}
}
