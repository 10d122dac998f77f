/*
 * Checks the store against fixed category data: keys come sorted, texts keep their order, and
 * search ignores case, gives each hit's index in the whole category, returns every text for a
 * blank keyword and none for an absent word.
 */
package com.belrobex.sherhindi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShayariStoreTest {
	private final ShayariStore store = ShayariStore.getInstance(RuntimeEnvironment.getApplication());

	@Test
	public void listsCategoriesSorted() {
		assertArrayEquals(new String[] {"Dosti", "Ishq", "Zindagi"}, store.getKeys());
	}

	@Test
	public void loadsTextsOfCategoryInOrder() {
		assertEquals(Arrays.asList("Zindagi ek safar hai, manzil ki fikr na kar",
				"Har subah ek naya mauka lekar aati hai", "Waqt badalta hai, hausla rakh"), store.loadItems("Zindagi"));
	}

	@Test
	public void searchIgnoresCaseAndCountsPositionsInFullList() {
		// The mixed-case "dIl" still matches both "dil" and "DIL".
		List results = store.search("Ishq", "dIl");
		assertEquals(2, results.size());
		SearchResult last = (SearchResult) results.get(1);
		// 3 is the hit's index among all four Ishq texts, not its index 1 among the two hits.
		assertEquals(3, last.getPosition());
		assertEquals("Tere bina yeh DIL ab kahin nahin lagta", last.toString());
		assertEquals(0, ((SearchResult) results.get(0)).getPosition());
	}

	@Test
	public void blankKeywordGivesEveryTextAndUnknownWordNone() {
		// A keyword of only spaces counts as blank, so all four Ishq texts match.
		assertEquals(4, store.search("Ishq", "  ").size());
		assertTrue(store.search("Ishq", "samundar").isEmpty());
	}
}
