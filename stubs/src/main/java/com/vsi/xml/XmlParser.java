/*
 * Stand-in for com.vsi.xml.XmlParser, an outside XML parser library that no package registry
 * serves. Only the members the project calls are here.
 */
package com.vsi.xml;

/**
 * Keeps the exception of the last parse, which callers reset and read back before they parse.
 */
public class XmlParser
{
	private Exception last_exception = null;

	public void setLastException(Exception last_exception)
	{
		this.last_exception = last_exception;
	}

	public Exception getLastException()
	{
		return last_exception;
	}
}
