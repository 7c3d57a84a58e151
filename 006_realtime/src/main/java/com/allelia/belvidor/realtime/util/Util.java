/*
 * Package-private helpers for the util classes: reflective lookup of a static singleton, saving
 * and loading a serialized Hashtable to a file, file existence and deletion, event recording and
 * string formatting. CollectionManager uses the file helpers to persist its map.
 */
package com.allelia.belvidor.realtime.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Hashtable;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;

class Util {

	/**
	 * Reads the class's static field named instance and creates it with the no-argument
	 * constructor when it is null. The lock on the class object stops two callers of this method
	 * from both creating one. The class must declare a field named instance, or
	 * NoSuchFieldException is thrown.
	 */
	public static <T> T getClassInstance(Class<T> clazz)
			throws NoSuchFieldException, NoSuchMethodException,
			IllegalAccessException, InvocationTargetException,
			InstantiationException, ClassNotFoundException {
		String className = clazz.getName();

		Class<?> c = ClassLoader.getSystemClassLoader().loadClass(className);
		Field field = c.getDeclaredField("instance");

		synchronized (c) {
			field.setAccessible(true);

			T instance = (T) field.get(null);

			if (instance == null) {
				instance = (T) c.getDeclaredConstructor().newInstance();
				field.set(null, instance);
			}

			return instance;
		}
	}

	/**
	 * Serializes the table into memory first, then writes all the bytes at once, creating the file
	 * or replacing its contents.
	 */
	public static void saveObjectToFile(String path, Hashtable o) throws IOException {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(stream);
		out.writeObject(o);
		out.flush();
		byte[] objectBytes = stream.toByteArray();
		stream.close();

		Files.write(Paths.get(path), objectBytes);
	}

	public static <T> T getObjectFromFile(String pathFile, Class<T> clazz)
			throws IOException, ClassNotFoundException {
		Path path = Paths.get(pathFile);
		if (!Files.exists(path))
			throw new FileNotFoundException(String.format("File %s not exists",
					path));

		byte[] dataBytes = Files.readAllBytes(path);
		ByteArrayInputStream stream = new ByteArrayInputStream(dataBytes);
		ObjectInput in = new ObjectInputStream(stream);

		T o = (T) in.readObject();

		in.close();

		return o;
	}

	/**
	 * Returns false when nothing existed at path.
	 */
	public static boolean deleteFile(String path) throws IOException {
		return Files.deleteIfExists(Paths.get(path));
	}

	public static boolean fileExists(String pathFile) {
		return Files.exists(Paths.get(pathFile));
	}

	public static void recordEvent(Throwable event) {
		EventRecorder.recordEvent(EventRecorder.constructEventRecord(event));
	}

	public static String formatString(String message, Object... objects) {
		return String.format(message, objects);
	}
}
