package com.jalrorel.sdk.android;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Reads the app config, a file shipped with the code, into one table of properties. In UTF mode
 * the file holds DataOutputStream.writeUTF records, a key then its value; otherwise it is plain
 * text with one "KEY=value" line each.
 */
public final class Strings
{
	private static final Hashtable<String, String> properties = new Hashtable<String, String>();
	/**
	 * UTF records by default; setUTFReadMode(false) switches to text.
	 */
	private static boolean utfReadMode = true;

	/**
	 * Forgets every property read so far.
	 */
	public static void reset()
	{
		properties.clear();
	}

	public static void setUTFReadMode(boolean utf)
	{
		utfReadMode = utf;
	}

	/**
	 * Reads the resource name of owner (Strings when null) as text in charset (UTF-8 when null)
	 * into target (the properties when null). Throws IOException when there is no such resource.
	 */
	public static void readFile(String name, Class<?> owner, String charset, Hashtable<String, String> target) throws IOException
	{
		// Resolved relative to the owner's package unless name starts with "/".
		InputStream in = (owner != null ? owner : Strings.class).getResourceAsStream(name);
		if (in == null) throw new IOException("no resource " + name);
		if (target == null) target = properties;
		try
		{
			if (utfReadMode)
			{
				DataInputStream data = new DataInputStream(in);
				// Pairs are read until the stream ends; a key without a value at the end is
				// dropped, and a repeated key keeps its last value.
				try { while (true) target.put(data.readUTF(), data.readUTF()); }
				catch (EOFException end) {}
			}
			else
			{
				Properties text = new Properties();
				// Properties handles comments, escapes and ':' separators as well as '='.
				text.load(new InputStreamReader(in, charset != null ? charset : "UTF-8"));
				for (String key : text.stringPropertyNames()) target.put(key, text.getProperty(key));
			}
		}
		finally
		{
			in.close();
		}
	}

	/**
	 * Decodes DataInputStream.readUTF bytes; without the two length bytes, the whole array is the
	 * string. Returns null when the bytes don't decode.
	 */
	public static String utfBytes2String(byte[] bytes, boolean hasLengthBytes)
	{
		byte[] withLength = bytes;
		if (!hasLengthBytes)
		{
			// The length goes in as two big-endian bytes, e.g. 300 bytes gives 0x01, 0x2C; from
			// 65,536 bytes on it wraps.
			withLength = new byte[bytes.length + 2];
			withLength[0] = (byte) (bytes.length >> 8);
			withLength[1] = (byte) bytes.length;
			System.arraycopy(bytes, 0, withLength, 2, bytes.length);
		}
		try
		{
			return new DataInputStream(new ByteArrayInputStream(withLength)).readUTF();
		}
		catch (IOException e)
		{
			return null;
		}
	}

	public static String getProperty(String name)
	{
		return properties.get(name);
	}

	/**
	 * "true" (in any case) is true and any other value false; def when the property is missing.
	 */
	public static boolean getProperty(String name, boolean def)
	{
		String value = properties.get(name);
		// Trimmed, so " true " is true.
		return value == null ? def : Boolean.parseBoolean(value.trim());
	}
}
