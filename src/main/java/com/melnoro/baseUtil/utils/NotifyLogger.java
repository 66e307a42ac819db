/*
 * Writes a message at info level, optionally prefixed with a tag and a recipient, then writes a
 * second info entry that names the calling frame.
 */
package com.melnoro.baseUtil.utils;

import org.apache.log4j.Logger;

public class NotifyLogger {
	static Logger logger = Logger.getLogger(NotifyLogger.class);
	
	public static void log(String content)
	{
		StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
		
		logger.info(content);
		// Index 0 is normally getStackTrace and index 1 this method, so index 2 is whoever called
		// log.
		if(stacks.length > 2)
			logger.info("\t from "+stacks[2]+"\n");
	}
	
	public static void log(String tag, String content)
	{
		StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
		
		logger.info("["+tag+"] "+content);
		if(stacks.length > 2)
			logger.info("\t from "+stacks[2]+"\n");
	}
	
	public static void log(String who, String tag, String content)
	{
		StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
		
		logger.info("to "+who+": ["+tag+"] "+content);
		if(stacks.length > 2)
			logger.info("\t from "+stacks[2]+"\n");
	}
}
