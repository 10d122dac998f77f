/*
 * Decrypts DES-encrypted serialized assets: at construction it reads a map from index.data and
 * keeps its keys sorted, and loadItems uses one entry of that map to open another asset holding a
 * list of strings. search filters that list case-insensitively into SearchResult objects that keep
 * each match's row index. One instance is shared through getInstance, and every decryption builds
 * its key from getKeyBytes. Read failures are only printed, which leaves the map, the keys or the
 * list null.
 */
package com.belrobex.sherhindi;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ShayariStore {
	private static ShayariStore instance = null;
	
	private Map index = null;
	private Context context = null;
	private String[] keys = null;
	
	/**
	 * Creates the shared instance on the first call; later calls return it and ignore their
	 * context argument, so the first context is the one used for asset reads.
	 */
	public static ShayariStore getInstance(Context context) {
		if(instance == null)
			instance = new ShayariStore(context);
		
		return instance;
	}
	
	private ShayariStore(Context context) {
		this.context = context;
		loadIndex();
	}
	
	private void loadIndex() {
		try {
			byte[] keyBytes = getKeyBytes();
        	// DESKeySpec uses the first 8 bytes of the key bytes as the DES key.
        	DESKeySpec dks = new DESKeySpec(keyBytes);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            SecretKey key = skf.generateSecret(dks);        
            Cipher dcipher = Cipher.getInstance("DES");
            dcipher.init(Cipher.DECRYPT_MODE, key);
			ObjectInputStream ois = new ObjectInputStream(new  CipherInputStream(context.getAssets().open("index.data"), dcipher));
			// The first serialized object is read and discarded; the map follows it.
			ois.readObject();
			index = (Map) ois.readObject();
			Set indexSet = index.keySet();
			// Copying the keys into a TreeSet sorts them in natural string order, so getKeys
			// returns them alphabetically.
			TreeSet treeSet = new TreeSet();
			treeSet.addAll(indexSet);
			keys = new String[treeSet.size()];
			keys = (String[])treeSet.toArray(keys);
			ois.close();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
	}
	
	public List loadItems(String key) {
		// Index values are string arrays whose second element is the asset path of that key's
		// list, so key must be present in the index.
		String[] indexObject = (String[]) index.get(key) ;
		String assetPath = indexObject[1];
		List items = null;
		try {
			byte[] keyBytes = getKeyBytes();
        	DESKeySpec dks = new DESKeySpec(keyBytes);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            SecretKey dkey = skf.generateSecret(dks);        
            Cipher dcipher = Cipher.getInstance("DES");
            dcipher.init(Cipher.DECRYPT_MODE, dkey);
			ObjectInputStream ois = new ObjectInputStream(new  CipherInputStream(context.getAssets().open(assetPath), dcipher));
			ois.readObject();
			items = (List) ois.readObject();
			ois.close();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		// Null if decryption or reading failed.
		return items;
	}
	
	public List search(String key, String keyword)
	{
		keyword = keyword.toLowerCase();
		List items = loadItems(key);
		List result = new ArrayList();
		int pos = 0;
		for (Iterator it = items.iterator(); it.hasNext();) {
			//Texts
			String item = (String) it.next();
			int found = 0;
			// A blank keyword leaves found at 0, so every item matches; the keyword itself is not
			// trimmed, so any surrounding spaces must also appear in the text.
			if(keyword.trim().length() > 0) {
				found = item.toLowerCase().indexOf(keyword);
			}
			if(found != -1) {
				SearchResult sr = new SearchResult();
				sr.setText(item);
				sr.setPosition(pos);
				result.add(sr);
			}
			// pos counts every item, matched or not, so for items a, B, c and keyword b the single
			// result has position 1.
			pos++;
		}
		return result;
	}
	
	public String[] getKeys() {
		return keys;
	}
	
	public byte[] getKeyBytes() {
		// The same bytes decrypt both the index and each list asset.
		String defaultPackageName = "com.example.app";
		String KEY = defaultPackageName + ".shayari";
		return KEY.getBytes();
	}
}
