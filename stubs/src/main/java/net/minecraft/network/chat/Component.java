// Stand-in for Minecraft's Component: chat text, kept as its plain string.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.HolderLookup;

public class Component {
	private final String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	public String getString() {
		return text;
	}

	public static class Serializer {
		/** Reads a JSON text component (a string, an object with "text" and "extra", or an array). */
		public static Component fromJson(String json, HolderLookup.Provider registries) {
			return literal(flatten(JsonParser.parseString(json)));
		}

		private static String flatten(JsonElement json) {
			if (json.isJsonPrimitive())
				return json.getAsString();
			StringBuilder text = new StringBuilder();
			if (json.isJsonArray())
				json.getAsJsonArray().forEach(part -> text.append(flatten(part)));
			else {
				if (json.getAsJsonObject().has("text"))
					text.append(json.getAsJsonObject().get("text").getAsString());
				if (json.getAsJsonObject().has("extra"))
					text.append(flatten(json.getAsJsonObject().get("extra")));
			}
			return text.toString();
		}
	}
}
