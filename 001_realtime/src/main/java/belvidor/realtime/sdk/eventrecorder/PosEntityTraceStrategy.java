package belvidor.realtime.sdk.eventrecorder;

import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.contexts.PosEntityIdContext;
import belvidor.realtime.sdk.util.ATrace;
import belvidor.realtime.sdk.util.TraceFile;

public class PosEntityTraceStrategy extends ATraceStrategy
{
    //=========================================================================
    //                              Instance variables
    //=========================================================================
    /**
     * Maintains all the polling terminal trace files.
     *
     * Maps trace file names into Trace instances.
     *
     * This table is created with an initial capacity of 23.
     */
    private Hashtable           trace_files = new Hashtable(23);
    /**
     * The PosEntityTraceStrategy handles all non-supported entities.  This is itself, not a PosEntity 
     * instance.  All such traces will go into an "Application" trace.
     */
    private ApplicationTraceStrategy   application_trace = new ApplicationTraceStrategy("Application");

    //=========================================================================
    //                              Methods
    //=========================================================================
    /**
     * Return a snapshot of all the known traces.
     * @return A snapshot of all the known traces.
     */
    @Override
    protected ATrace[] getAllTraces()
    {
        // While no terminal trace exists, only the application's traces are returned (null if
        // it has none).
        if (trace_files.size() == 0)
        {
            return application_trace.getAllTraces();
        }

        int total_traces = trace_files.size();
        ATrace[] app_traces = application_trace.getAllTraces();
        
        if (app_traces != null)
        {
            total_traces = total_traces + app_traces.length;
        }
        
        ATrace[] traces = new ATrace[total_traces];
        Enumeration trace_file_enum = null;
        int i = 0;
        int j = 0;

        for (trace_file_enum = trace_files.elements(); trace_file_enum.hasMoreElements(); )
        {
            traces[i ++] = (ATrace)trace_file_enum.nextElement();
        }

        if (app_traces != null)
        {
            // The application's traces go after the terminal traces. The index i carries on from
            // the first loop, so the array is filled with no gaps.
            for (j = 0; j < app_traces.length; j ++, i ++)
            {
                traces[i] = app_traces[j];
            }
        }

        return traces;
    }
        
    /**
     * This method is overridden to provide special processing.
     *
     * Processing done: 
     *   Pass event to the application trace strategy.
     */
    @Override
    protected void handleInapplicableEvent(AEventRecord event) throws Exception
    {
        application_trace.traceEvent(event);
    }
    
    /**
     * Return either the trace mapped to <I>event</I> if it exists in the <I>trace_files</I> hashtable,
     * or, when tracing at startup is enabled and the entity has tracing switched on, a newly
     * constructed trace that is mapped to it.
     *
     * @param  event Event that is to be traced.
     *
     * @return The trace instance mapped to <I>event</I>.
     */
    @Override
    protected ATrace getTrace(AEventRecord event)
    {
        String trace_name = getTraceName(event);

        if (trace_name == null)
        {
            return null;
        }

        ATrace trace = (ATrace)trace_files.get(trace_name);
        PosEntityIdContext context = (PosEntityIdContext)event.getContext(PosEntityIdContext.class);

        // A missing trace is created only when tracing at startup is enabled and the entity has
        // tracing switched on. Otherwise null is returned. The context is not null here because
        // getTraceName returns null without one.
        if (trace == null && 
            SystemProperties.shouldEnableTracingAtStartup() && 
            context.isPepTracing() )
        {
            trace = getNewTrace(trace_name);
        }

        return trace;
    }

    /**
     *  Constructs a new trace file, maps it to <I>trace_name</I> and returns it.
     */
    @Override
    protected ATrace getNewTrace(String trace_name)
    {
        ATrace trace = new TraceFile(trace_name);
            
        // The trace is cached under its path, so later events for the same terminal reuse this
        // instance.
        trace_files.put(trace_name, trace);
            
        return trace;
    }

    /**
     * Construct the name of the trace file <I>event</I> is to be traced in.
     *
     * @param event The event to be traced.
     *
     * @return The name of the trace file <I>event</I> is to be traced in.
     */
    @Override
    protected String getTraceName(AEventRecord event)
    {
        String app_name = getAppName(event);
        PosEntityIdContext context = (PosEntityIdContext)event.getContext(PosEntityIdContext.class);
        
        if (context == null)
        {
            return null;
        }
            
        // The id is trimmed so that padded ids map to the same file as unpadded ones. A null id is
        // passed to joinPaths unchanged.
        String term_id = context.getId();
        
        if (term_id != null)
        {
            term_id = term_id.trim();
        }
                
        // In a multi-tenant environment the terminal files are grouped by participant. A missing
        // participant name goes under "Unknown Participant".
        if (SystemProperties.isMultiTenantEnvironment())
        {
            String participant_name = context.getParticipantName();
            
            if (participant_name == null)
            {
                participant_name = "Unknown Participant";
            }
            else
            {
                participant_name = participant_name.trim();
            }
                
            return Shell.joinPaths(SystemProperties.getTraceFileDirectory(),
                                   app_name,
                                   "Terminals",
                                   "Participants",
                                   participant_name,
                                   term_id);
        }
        else
        {
            return Shell.joinPaths(SystemProperties.getTraceFileDirectory(), 
                                   app_name,
                                   "Terminals", 
                                   term_id);
        }
    }
}
