/*
 * Checked exception that can carry an event record next to the usual message and cause. The record
 * is null unless the record constructor or setEventRecord supplies it, so any handler that reads
 * getEventRecord must allow for null.
 */
package com.allelia.belvidor.realtime.exception;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;

public class PersistenceManagerException extends Exception{
	
	/**
	 * Starts null and is changed only through the record constructor or the setter.
	 */
	private AEventRecord eventRecord=null;
	
	public PersistenceManagerException() {
		
	}
    
	
	/**
	 * Stores the record through the setter, which leaves the message and cause null.
	 */
	public PersistenceManagerException(AEventRecord event_record) {
		this.setEventRecord(event_record);
	}


	public PersistenceManagerException(String message) {
        super(message);
    }

    public PersistenceManagerException(String message, Throwable cause) {
        super(message, cause);
    }

    public PersistenceManagerException(Throwable cause) {
        super(cause);
    }
    
    public PersistenceManagerException(String message, Throwable cause,
            boolean enableSuppression, boolean writableStackTrace) {
    	super(message, cause, enableSuppression, writableStackTrace);
    }


	public AEventRecord getEventRecord() {
		return eventRecord;
	}


	public void setEventRecord(AEventRecord eventRecord) {
		this.eventRecord = eventRecord;
	}
}
