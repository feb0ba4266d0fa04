/*
 * Serializable pair tying a string key to an Enemy; the no-argument constructor leaves both fields
 * null.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy;

import java.io.Serializable;

public final class StoredEntry implements Serializable {
	String name;
	public Enemy value;

	public StoredEntry() {
	}

	public StoredEntry(String key, Enemy object) {
		name = key;
		value = object;
	}
}
