/*
 * Mirrors the fields of Address and its nested Area and IdNamePair classes, but as separate types,
 * so Address.Area and CartAddress.Area are not interchangeable. getAreaEntity parses the packed
 * "names:ids" area string into a fresh Area on each call. This class has no display-address
 * helper.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Same shape as Address except person_id_card, which is kept as the JSON library's element type JsonElement
 * and not as a string, so its raw form may vary.
 */
public class CartAddress implements Serializable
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

	/**
	 * Typed as JsonElement so any JSON form of this value can be held without a parse failure on a type
	 * mismatch.
	 */
	@SerializedName("person_id_card")
	private JsonElement personIdCard;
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

	/**
	 * Returns the element as parsed, so callers must test its kind before reading it as text. It
	 * is null if the key was absent.
	 */
	public JsonElement getPersonIdCard()
	{
		return personIdCard;
	}

	public void setPersonIdCard(JsonElement personIdCard)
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
	 * A new Area is parsed on every call. A null area throws NullPointerException inside the
	 * split.
	 */
	public Area getAreaEntity()
	{
		return new Area(area);
	}

	public static class Area
	{
		private String formatArea;
		private List<IdNamePair> idNamePairs;
		private String area;

		/**
		 * Uses the same packing as Address.Area. For example, pairs (11,X),(22,Y) give area "XY"
		 * and format "X/Y:11/22". A null or empty list gives area "" and format ":", and the list
		 * is kept by reference.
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
		 * Pairs are built only when the input has exactly two ':' parts with equal '/' counts.
		 * Otherwise area is the whole input and the pair list stays empty. Because split drops
		 * trailing empty parts, ":" gives area ":". A null input throws.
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
