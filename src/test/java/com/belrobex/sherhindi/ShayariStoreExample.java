/*
 * Prints the store's categories, one category's texts and the keyword hits within it, so the store
 * can be tried from the command line through the key and keyword system properties.
 */
package com.belrobex.sherhindi;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the app's part: mvn -q test -Dtest=ShayariStoreExample -Dkey=Ishq -Dkeyword=dil
 */
@RunWith(RobolectricTestRunner.class)
public class ShayariStoreExample {
	@Test
	public void run() {
		ShayariStore store = ShayariStore.getInstance(RuntimeEnvironment.getApplication());
		String[] keys = store.getKeys();
		System.out.println("Categories: " + Arrays.toString(keys));
		// Without -Dkey, the first category in getKeys order is shown.
		String key = System.getProperty("key", keys[0]);
		System.out.println("Texts of " + key + ":");
		for (Object text : store.loadItems(key))
			System.out.println("  " + text);
		String keyword = System.getProperty("keyword", "");
		System.out.println("Search for '" + keyword + "':");
		// Each hit is cast to SearchResult to print its position beside its text.
		for (Object result : store.search(key, keyword))
			System.out.println("  " + ((SearchResult) result).getPosition() + ": " + result);
	}
}
