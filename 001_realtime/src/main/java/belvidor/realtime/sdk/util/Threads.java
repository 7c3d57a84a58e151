/*
 * Builds a text dump of every thread in the running JVM from the platform ThreadMXBean, and writes
 * it to a stream or a file. getAllThreadInfo and getDeadlockedThreads query the bean.
 * getThreadDump formats each ThreadInfo through getThreadInfoDescription and then appends the
 * deadlocked thread IDs. The file form opens a FileOutputStream and passes it to the stream form.
 * writeServiceThreadInfoToFile then reopens the same file and appends the service's processor
 * debug text after the dump. All methods are static and keep no state between calls.
 */
package belvidor.realtime.sdk.util;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.management.LockInfo;
import java.lang.management.ManagementFactory;
import java.lang.management.MonitorInfo;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;

import belvidor.realtime.sdk.env.ServiceApp;

public class Threads
{
    //-----------------------------------------------------------------------------------------------
    public static ThreadInfo[] getAllThreadInfo( boolean locked_monitors,
                                                  boolean locked_synchronizers ) throws Exception, XThreadDebugUnsupported
    {        
        ThreadMXBean mx_bean = ManagementFactory.getThreadMXBean();
        // Passing true asks the JVM to also report the monitors or ownable synchronizers that each
        // thread holds. ThreadMXBean throws UnsupportedOperationException if the JVM cannot supply
        // the kind requested.
        return mx_bean.dumpAllThreads( locked_monitors, locked_synchronizers );
    }

    //-----------------------------------------------------------------------------------------------
    public static long[] getDeadlockedThreads() throws Exception, XThreadDebugUnsupported
    {        
        ThreadMXBean mx_bean = ManagementFactory.getThreadMXBean();
        // findDeadlockedThreads covers threads deadlocked on object monitors and on ownable
        // synchronizers. It returns null, not an empty array, when there are none.
        return mx_bean.findDeadlockedThreads();
    }

    //-----------------------------------------------------------------------------------------------
    public static boolean haveDeadlockedThreads() throws XThreadDebugUnsupported, Exception
    {
        long[] deadlocked_thread_ids = getDeadlockedThreads();
        // Treats both null and an empty array as no deadlock, so callers get a plain boolean.
        return( ( deadlocked_thread_ids != null && deadlocked_thread_ids.length > 0 ) );
    }

    //-----------------------------------------------------------------------------------------------
    public static <T extends Thread> boolean haveDeadlockedThreads( Class<T> thread_class  )
        throws XThreadDebugUnsupported, Exception
    {
        if( thread_class == null )
        {
            // A null class means any deadlocked thread counts, so this falls back to the
            // unfiltered check.
            return( haveDeadlockedThreads() );
        }
        long[] deadlocked_thread_ids = getDeadlockedThreads();
        if( deadlocked_thread_ids != null && deadlocked_thread_ids.length > 0 )
        {
            // The array is twice the estimated count because Thread.enumerate silently drops
            // threads that do not fit, and the count can grow between the two calls. Only threads
            // in the caller's thread group and its subgroups are listed.
            Thread[] threads = new Thread[ Thread.activeCount() * 2 ];
            int num_threads = Thread.enumerate( threads );
            for( int i = 0; i < num_threads; i++ )
            {
                Thread thread = threads[ i ];
                // Each listed thread is checked against every deadlocked ID, and the first one
                // that is also an instance of thread_class ends the search. A deadlocked thread
                // outside the enumerated group is never seen, so the result can be false even when
                // IDs were reported.
                for( long deadlocked_thread_id : deadlocked_thread_ids )
                {
                    if( thread.getId() == deadlocked_thread_id
                        && thread_class.isInstance( thread ) )
                    {
                        return( true );
                    }
                }
            }            
        }
        return( false );
    }

    //-----------------------------------------------------------------------------------------------
    public static String getThreadDump() throws XThreadDebugUnsupported, Exception
    {
        StringBuilder thread_dump = new StringBuilder();        
        // Both flags are true so getThreadInfoDescription can print the "locked" lines and the
        // synchronizer list.
        ThreadInfo[] threads = getAllThreadInfo( true, true );
        if( threads != null )
        {
            for( ThreadInfo thread : threads )
            {
                thread_dump.append( getThreadInfoDescription( thread ) );
            }
        }
        // Deadlocks are queried separately from the dump above, so they reflect a slightly later
        // moment. For example, IDs 12 and 15 give "Deadlocked thread IDs: 12, 15" with no trailing
        // newline.
        long[] deadlocked_threads = getDeadlockedThreads();
        if( deadlocked_threads != null && deadlocked_threads.length > 0 )
        {
            thread_dump.append( "Deadlocked thread IDs: " );
            for( int i=0;i<deadlocked_threads.length;i++ )
            {
                thread_dump.append( deadlocked_threads[i] );
                if( i < (deadlocked_threads.length - 1) )
                {
                    thread_dump.append( ", " );
                }
            }
        }
        
        return( thread_dump.toString() );
    }
    
    //-----------------------------------------------------------------------------------------------
    public static ThreadInfo getThreadInfo( long thread_id )
    {
        ThreadMXBean mx_bean = ManagementFactory.getThreadMXBean();
        // Returns null if no live thread has this ID. This single-argument form carries no stack
        // frames and no lock lists.
        return( mx_bean.getThreadInfo( thread_id ) );
    }

    //-----------------------------------------------------------------------------------------------
    public static void saveThreadDump( OutputStream stream ) throws XThreadDebugUnsupported, Exception
    {
        if( stream == null )
        {
            // A null stream is rejected before any writer is created.
            throw( new XInvalidParameter( "saveThreadDump", "stream", "null" ) );
        }

        OutputStreamWriter writer = null;
        try
        {
            // The writer uses the platform default charset. Closing it in the finally block also
            // closes the caller's stream, so the stream cannot be used after this returns.
            writer = new OutputStreamWriter( stream );
            String thread_dump = Threads.getThreadDump();
            writer.write( thread_dump );
        }
        finally
        {
            if( writer != null )
            {
                // The flush sends buffered characters to the stream before the close. This still
                // runs if getThreadDump throws, and in that case nothing has been written.
                writer.flush();
                writer.close();
                writer = null;                
            }
        }
    }

    //-----------------------------------------------------------------------------------------------
    public static void saveThreadDump( String filename ) throws XThreadDebugUnsupported, 
        XInvalidParameter, Exception
    {
        if( filename == null || filename.length() == 0 )
        {
            // An empty name is rejected as well as null, before any file is created or truncated.
            throw( new XInvalidParameter( "saveThreadDump", "filename", "null or zero-length" ) );
        }

        FileOutputStream file_stream = null;
        try
        {
            // Opening the file truncates any existing contents. The nested call closes this stream
            // through its writer, and closing a FileOutputStream a second time has no effect.
            file_stream = new FileOutputStream( filename );
            saveThreadDump( file_stream );
        }
        finally
        {
            if( file_stream != null )
            {
                file_stream.flush();
                file_stream.close();
                file_stream = null;                
            }
        }
    }

    //-----------------------------------------------------------------------------------------------
    public static void writeServiceThreadInfoToFile( String file_path ) throws Exception
    {
        // Print Java threads.
        Threads.saveThreadDump( file_path );

        // Append Realtime data.
        FileOutputStream fos = new FileOutputStream( file_path,true );
        // The file is reopened in append mode after the dump has been written and closed, so the
        // debug text follows it after a blank line. Both byte conversions use the platform default
        // charset.
        fos.write("\n\n".toString().getBytes());
        fos.write(ServiceApp.getProcessorDebugInfo().getBytes());
        fos.close();
    }

    //-----------------------------------------------------------------------------------------------
    @SuppressWarnings( "incomplete-switch" )
    private static String getThreadInfoDescription( ThreadInfo thread_info ) 
        throws XThreadDebugUnsupported, Exception
    {
        StringBuilder thread_description = new StringBuilder();
        
        // The header reads like this: "worker" Id=23 BLOCKED on <lock> owned by "main" Id=1. The
        // lock, the owner, suspended and native parts appear only when they apply.
        thread_description.append( "\"" + thread_info.getThreadName() + "\"" );
        thread_description.append( " Id=" + thread_info.getThreadId() );
        thread_description.append( " " + thread_info.getThreadState() );
        if( thread_info.getLockName() != null )
        {
            thread_description.append( " on " + thread_info.getLockName() );
        }
        if( thread_info.getLockOwnerName() != null )
        {
            thread_description.append( " owned by \"" + thread_info.getLockOwnerName() + "\"" );
            thread_description.append( " Id=" + thread_info.getLockOwnerId() );
        }
        if( thread_info.isSuspended() )
        {
            thread_description.append( " (suspended)" );
        }
        if( thread_info.isInNative() )
        {
            thread_description.append( " (in native)" );
        }
        thread_description.append( "\n" );
        
        // The monitor and synchronizer arrays are empty rather than null when they were not
        // requested, so the loops below need no null checks.
        StackTraceElement[] stack_trace = thread_info.getStackTrace();
        MonitorInfo[] locked_monitors = thread_info.getLockedMonitors();
        LockInfo[] locked_synchronizers = thread_info.getLockedSynchronizers();

        LockInfo lock_info = thread_info.getLockInfo();
        if( lock_info != null )
        { 
            // Frame 0 is written here together with the lock it is blocked or waiting on, which is
            // why the frame loop below does not write frame 0 again in that case.
            if( stack_trace.length > 0 )
            {
                StackTraceElement stack_element = stack_trace[ 0 ];
                thread_description.append( "\tat " + stack_element.toString() );
                thread_description.append( "\n" );

                Thread.State thread_state = thread_info.getThreadState();
                // Only BLOCKED, WAITING and TIMED_WAITING add a lock line. Any other state adds
                // nothing, which is the case the incomplete-switch suppression covers.
                switch( thread_state ) 
                {
                    case BLOCKED:
                        thread_description.append( "\t-  blocked on " + lock_info );
                        thread_description.append( "\n" );
                        break;
                    case WAITING:
                        thread_description.append( "\t-  waiting on " + lock_info );
                        thread_description.append( "\n" );
                        break;
                    case TIMED_WAITING:
                        thread_description.append( "\t-  waiting on " + lock_info );
                        thread_description.append( "\n" );
                        break;
                }
            }
        }

        for( int i = 0; i < stack_trace.length; i++ ) 
        {
            StackTraceElement stack_element = stack_trace[ i ];
            if( i > 0 || lock_info == null )
            {
                thread_description.append( "\tat " + stack_element.toString() );
                thread_description.append( "\n" );
            }
            // Each monitor is printed under the frame where it was taken, given by
            // getLockedStackDepth. For example, a monitor at depth 2 follows the third "at" line.
            // A depth of -1 matches no frame, so that monitor is not printed.
            for( MonitorInfo locked_monitor : locked_monitors ) 
            {
                int stack_depth = locked_monitor.getLockedStackDepth();
                if( stack_depth == i )
                {
                    thread_description.append( "\t-  locked " + locked_monitor );
                    thread_description.append( "\n" );
                }
            }
        }

       // Synchronizers have no frame depth, so they are listed together after the stack, with
       // their count first.
       if( locked_synchronizers.length > 0 ) 
       { 
            thread_description.append( "\n\tNumber of locked synchronizers = " + locked_synchronizers.length );
            thread_description.append( "\n" );
            for( Object lock : locked_synchronizers ) 
            { 
                thread_description.append( "\t- " + lock );
                thread_description.append( "\n" );
            }
       }
       
       // The trailing blank line separates this thread from the next one in the joined dump.
       thread_description.append( "\n" );
       
       return( thread_description.toString() );
    }    
}
