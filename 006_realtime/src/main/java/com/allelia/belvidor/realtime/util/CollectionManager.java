/*
 * Keeps one process-wide map of named collections. The map is loaded from a serialized file when
 * the instance is built and written back after every put or remove. The file path is the directory
 * named by the POST_COLL_MNR environment variable, or the working directory, joined to this
 * class's full name. clearState deletes the file and drops the instance, so the next getInstance
 * starts from an empty map.
 */
package com.allelia.belvidor.realtime.util;

import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;
import java.util.Optional;

public class CollectionManager implements Serializable {
	/**
	 * With POST_COLL_MNR unset on a Unix-like system this gives
	 * ./com.allelia.belvidor.realtime.util.CollectionManager.
	 */
	private static final String PATH = Optional.ofNullable(System.getenv("POST_COLL_MNR")).orElse(".") + System.getProperty("file.separator") + CollectionManager.class.getName();
	private static CollectionManager instance;
	private static final long serialVersionUID = 6905606269736553063L;
	
	private Hashtable collections;
	
	private CollectionManager() {
		try {
			// If reading fails the exception is recorded and collections starts as an empty map.
			this.collections = Util.fileExists(PATH) ? Util.getObjectFromFile(PATH, Hashtable.class) : new Hashtable();
		} catch (IOException | ClassNotFoundException e) {
			Util.recordEvent(e);
			this.collections = new Hashtable();
		}			
	}
	
	public Object getCollection(String key) {
		return this.collections.get(key);
	}
	
	/**
	 * The in-memory map changes before the whole map is rewritten to disk, so an IOException from
	 * the write leaves the entry in place but unsaved.
	 */
	public void putCollectionMap(String key, Map collection) throws IOException {
		this.collections.put(key, collection);
		
		saveState();
	}
	
	public Object removeCollection(String key) throws IOException {
		Object o = collections.remove(key);
		
		saveState();
		
		return o;
	}
	
	private void saveState() throws IOException {
		saveState(PATH);
	}
	
	private void saveState(String path) throws IOException {
		Util.saveObjectToFile(path, this.collections);
	}
	
	public void clearState() throws IOException {
		clearState(PATH);
	}
	
	public void clearState(String path) throws IOException {
		if (Util.deleteFile(path))
			instance = null;
	}
	
	public static CollectionManager getInstance() {		
		instance = Optional.ofNullable(instance).orElse(new CollectionManager());			
				
		return instance;
	}
}
