/*
 * Keeps one lazily created Gson behind a singleton, used to parse JSON into a given class, to
 * parse an array into a list of that class, and to write objects back to JSON.
 */
package com.taldatec.newhkhshop.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
	private static GsonUtil instance;
	private Gson gson;

	private GsonUtil() {
		gson = new Gson();
	}

	public static GsonUtil getInstance() {
		if (instance == null) {
			instance = new GsonUtil();
		}
		return instance;
	}

	public <T> T getModel(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}

	public <T> List<T> getList(String json, Class<T> cls) {
		// Any failure, such as text that is not a JSON array, prints the trace. The method then
		// returns the elements parsed so far, which may be none but is never null.
		List<T> list = new ArrayList<T>();
		try {
			JsonArray array = new JsonParser().parse(json).getAsJsonArray();
			for (final JsonElement elem : array) {
				list.add(gson.fromJson(elem, cls));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	public <T> String toString(T model) {
		return gson.toJson(model);
	}

}
