package com.vallenix.Framework;

import com.vallenix.Manager.AppManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A key/value save file stored as UTF-8 text, one "key=value" line per entry. In values a
 * backslash, a line feed and a carriage return are written as \\, \n and \r. A String written as
 * null is not stored, so reading it gives the default.
 *
 * The file "name" lives in the app's data dir as "._name" (G's backup code copies ._set.pref).
 *
 * Reading: Ready, Read*, EndReady. Writing: ReadyWrite, Write*, CommitWrite (GetBytes gives the
 * same bytes CommitWrite writes). An object made from bytes is parsed at once and only reads.
 */
public class TextPref_UTF8
{
	private static final String FILE_PREFIX = "._";
	
	private final String m_sFileName;
	private Map<String, String> m_Data;
	
	public TextPref_UTF8(String fileName)
	{
		m_sFileName = fileName;
	}
	
	public TextPref_UTF8(byte[] data)
	{
		m_sFileName = null;
		m_Data = Parse(data);
	}
	
	// -----------------------------------------------------------------
	// read
	
	/**
	 * Loads the entries for reading. A missing file reads as empty.
	 */
	public void Ready()
	{
		byte[] data = null;
		File file = GetFile();
		if(file.exists())
		{
			try
			{
				data = ReadAll(new FileInputStream(file));
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		m_Data = Parse(data);
	}
	
	public void EndReady()
	{
		m_Data = null;
	}
	
	public int ReadInt(String key, int def)
	{
		String value = Get(key);
		if(value == null)
			return def;
		try
		{
			return Integer.parseInt(value);
		}
		catch(NumberFormatException e)
		{
			return def;
		}
	}
	
	public long ReadLong(String key, long def)
	{
		String value = Get(key);
		if(value == null)
			return def;
		try
		{
			return Long.parseLong(value);
		}
		catch(NumberFormatException e)
		{
			return def;
		}
	}
	
	public boolean ReadBoolean(String key, boolean def)
	{
		String value = Get(key);
		if("true".equals(value))
			return true;
		if("false".equals(value))
			return false;
		return def;
	}
	
	public String ReadString(String key, String def)
	{
		String value = Get(key);
		return (value == null) ? def : value;
	}
	
	// -----------------------------------------------------------------
	// write
	
	/**
	 * Starts a new, empty write buffer. Keys not written are dropped from the file on CommitWrite.
	 */
	public void ReadyWrite()
	{
		m_Data = new LinkedHashMap<String, String>();
	}
	
	public void WriteInt(String key, int value)
	{
		Put(key, Integer.toString(value));
	}
	
	public void WriteLong(String key, long value)
	{
		Put(key, Long.toString(value));
	}
	
	public void WriteBoolean(String key, boolean value)
	{
		Put(key, value ? "true" : "false");
	}
	
	public void WriteString(String key, String value)
	{
		Put(key, value);
	}
	
	/**
	 * The bytes of the write buffer, in the file format.
	 */
	public byte[] GetBytes()
	{
		StringBuilder sb = new StringBuilder();
		if(m_Data != null)
		{
			for(Map.Entry<String, String> e : m_Data.entrySet())
				sb.append(Escape(e.getKey())).append('=').append(Escape(e.getValue())).append('\n');
		}
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}
	
	/**
	 * Writes the buffer to the file.
	 */
	public void CommitWrite()
	{
		if(m_sFileName == null)
			return;
		
		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream(GetFile());
			out.write(GetBytes());
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(out != null)
			{
				try { out.close(); } catch(IOException e) { e.printStackTrace(); }
			}
		}
	}
	
	// -----------------------------------------------------------------
	
	private String Get(String key)
	{
		return (m_Data == null) ? null : m_Data.get(key);
	}
	
	private void Put(String key, String value)
	{
		if(m_Data == null)
			ReadyWrite();
		if(value == null)
			m_Data.remove(key);
		else
			m_Data.put(key, value);
	}
	
	private File GetFile()
	{
		return new File(AppManager.GetMainContext().getFilesDir(), FILE_PREFIX + m_sFileName);
	}
	
	private static byte[] ReadAll(InputStream in) throws IOException
	{
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return out.toByteArray();
		}
		finally
		{
			in.close();
		}
	}
	
	private static Map<String, String> Parse(byte[] data)
	{
		Map<String, String> map = new LinkedHashMap<String, String>();
		if(data == null)
			return map;
		
		String text = new String(data, StandardCharsets.UTF_8);
		for(String line : text.split("\n"))
		{
			int pos = line.indexOf('=');
			if(pos <= 0)
				continue;
			map.put(Unescape(line.substring(0, pos)), Unescape(line.substring(pos + 1)));
		}
		return map;
	}
	
	private static String Escape(String s)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if(c == '\\')		sb.append("\\\\");
			else if(c == '\n')	sb.append("\\n");
			else if(c == '\r')	sb.append("\\r");
			else				sb.append(c);
		}
		return sb.toString();
	}
	
	private static String Unescape(String s)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if(c == '\\' && i + 1 < s.length())
			{
				char n = s.charAt(++i);
				if(n == 'n')		sb.append('\n');
				else if(n == 'r')	sb.append('\r');
				else				sb.append(n);
			}
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
