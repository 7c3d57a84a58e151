package belvidor.realtime.sdk.node;

import java.util.UUID;

import belvidor.realtime.apps.ApplicationParticipantProperties;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.TraceIdContext;
import belvidor.realtime.sdk.message.DistributedTraceContext;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.IResource;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Manager to store the distributed trace id for the current thread.
 * 
 * The trace id can be set in one of the following ways: <br><br>
 * 
 * 1) By calling the static setTraceId(DistributedTraceContext context) method
 * passing in a distributed trace context.<br><br>
 * 
 * 2) By calling the static setTraceId(String newTraceId) method passing in an existing trace Id.<br><br>
 * 
 * 3) By calling the static create() method which generates a new random trace Id.<br><br>
 * 
 */
public class DistributedTraceContextManager implements IResource
{
	/*******************************************************************************
	 * Static members  
	 ******************************************************************************/
	private static ThreadLocal<String> traceId = new ThreadLocal<String>();  
	
	/**
	 * The instance
	 */
	private static DistributedTraceContextManager instance = null;
	
	/**
	 * An optional runnable method to execute when this resource is released
	 */
	private static Runnable releaseHook = null;
	
	/*******************************************************************************
	 * Public  
	 ******************************************************************************/
	
	/**
	 * Get the distributed trace context manager.
	 * 
	 * @return instance of <code>DistributedTraceContextManager</code> 
	 */
	public static DistributedTraceContextManager getInstance()
	{
		// Double-checked lazy creation without volatile; the lock guarantees only that a single
		// instance is created.
		if(DistributedTraceContextManager.instance != null)
		{
			return DistributedTraceContextManager.instance; 
		}
		
		synchronized(DistributedTraceContextManager.class)
		{
			if(DistributedTraceContextManager.instance == null)
			{
				DistributedTraceContextManager.instance = new DistributedTraceContextManager();
			}
			
			return DistributedTraceContextManager.instance; 
		}
	}
	
	/**
	 * Set a releaseHook method to be called when this context is released.
	 * 
	 * @param r - The method to run
	 */
	public static void setReleaseHook(Runnable r)
	{
		releaseHook = r;
	}
	
	/**
	 * Release resources associated with this manager
	 */
	public void release()
	{
		// Clears only the calling thread's trace id; the instance is shared but the ids are per
		// thread.
		traceId.remove();
		
		if(releaseHook != null)
		{
			// The hook is static, so it runs on every release from any thread.
			releaseHook.run();
		}
	}
	
	/**
	 * Create a new random trace id for the current thread.
	 */
	public static void create()
	{
		//create a new trace ID
		traceId.set(UUID.randomUUID().toString());
	}
		
	/**
	 * Set the trace id for the current distributed context.
	 * 
	 * The trace id will only be updated if not null. If it is null the existing value will be kept.
	 * 
	 * @param newTraceId
	 */
	public static void setTraceId(String newTraceId)
	{
		// A null id is written only when none is set, so it never clears an existing id; use
		// release() for that.
		if (newTraceId != null || getTraceId() == null)
		{
			traceId.set(newTraceId);
		}		
	}
	
	/**
	 * Set the trace id from a distributed trace context.
	 * 
	 * Nothing is changed if the context is null.
	 * 
	 * @param context
	 */
	public static void setTraceId(DistributedTraceContext context)
	{
		if (context != null)
		{
			setTraceId(context.getTraceId());
		}
	}
	
	/**
	 * Set the trace id on the msg.
	 * 
	 * @param msg
	 */
	public static void setTraceIdOnMsg(Iso8583Post msg) throws XBelvidor
	{
		// Overwrites the trace id on the message with the current thread's id, which may be null.
		DistributedTraceContext context =  msg.getDistributedContext();
		context.setTraceId(DistributedTraceContextManager.getTraceId());		
		msg.putDistributedContext(context);
	}
	
	/**
	 * Get the msg string to use when adding the distributed context to a txn
	 * @return a msg string
	 */
	public static String getMsgStringFromContext()
	{
		// The context string is built even when no trace id is set on this thread.
		return new DistributedTraceContext(getTraceId()).toMsgString();
	}
	
	/**
	 * Get the trace id for the current distributed context.
	 * 
	 * @return the trace id, or null if none is set
	 */
	public static String getTraceId()
	{
		return traceId.get(); 
	}
	
	/**
	 * Get the trace id as a {@link TraceIdContext}
	 * 
	 * @return the context, or null if no trace id is set
	 */
	public static TraceIdContext getTraceIdContext()
	{
		// Returns null rather than a context holding a null id.
		if (getTraceId() == null)
		{
			return null;
		}
		
		return new TraceIdContext(getTraceId());
	}
	
	/**
	 * Checks if message tracing should be enabled depending on the operating 
	 * environment. If this is a multi tenant environment, the methods 
	 * ApplicationParticipantProperties.shouldEnableMessageTracing(Integer) is 
	 * called, otherwise it is the methods SystemProperties.shouldEnableMessageTracing()
	 *  that is called.
	 *  
	 * @param participantId Participant id of a participant.
	 * @return <b>true</b> if message tracing should be enabled for the participant
	 */
	public static boolean shouldEnableMessageTracing(Integer participantId) {
		// In a multi-tenant environment the setting is per participant; otherwise it is system
		// wide.
		if (SystemProperties.isMultiTenantEnvironment()) {
			return ApplicationParticipantProperties.shouldEnableMessageTracing(participantId);
		} else {
			return SystemProperties.shouldEnableMessageTracing();
		}
	}
}
