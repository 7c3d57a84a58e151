package belvidor.realtime.sdk.eventrecorder;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailure;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureInitializerException;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureSqlException;
import belvidor.realtime.sdk.eventrecorder.events.UnhandledExceptionRaised;
import belvidor.realtime.sdk.util.PortableEventLog;
import belvidor.realtime.sdk.util.SnapshotEnumerator;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Format;

/**
 * The facility all event recording should be done through.  Applications out of which the SDK
 * is brought into being create their own scribes and instruct this facility to employ them in
 * the recording of events.
 */
public class EventRecorder 
{
    /**
     * The singleton static instance of this type.
     */
    private static EventRecorder instance = new EventRecorder();

    /**
     * The internal scribe mapping.
     */
    private ScribeCategoryMapping scribe_category_mapping = new ScribeCategoryMapping();
    
    /**
     * Private constructor.
     */
    private EventRecorder() {}
    
    /**
     * @return The singleton static instance of this type.
     */
    public static EventRecorder getInstance()
    {
        return instance;
    }
    
    /**
     * This is a convenience for the programmer.  It will call the nonstatic version of this method,
     * <B>recordEventP(AEventRecord event)</B> storing all state in the singleton static instance
     * of this type.
     *
     * Records <I>event</I> and uses the registered scribes to do the actual work.  <I>event</I>
     * is passed to all scribes registered to listen for any of its categories.
     *
     * @param  event  The event record to record.
     */
    public static void recordEvent(AEventRecord event)
    {
        instance.recordEventP(event);
    }
    
    /**
     * This is a convenience for the programmer.  It constructs an event record from <I>e</I>
     * with <B>constructEventRecord(Throwable exception)</B> and passes it to the nonstatic
     * <B>recordEventP(AEventRecord event)</B> of the singleton static instance of this type,
     * which calls the registered scribes to record it.
     *
     * @param e The exception to record.
     */
    public static void recordEvent(Throwable e)
    {
        instance.recordEventP(constructEventRecord(e));
    }
    
    /**
     * This is a convenience for the programmer.  It constructs an event record from <I>e</I>
     * and passes it to <B>recordEvent(AEventRecord event, String scribe_type)</B>.
     *
     * Records <I>e</I> and uses all interested scribes that are identified by <I>scribe_type</I> 
     * to do the actual work.
     *
     * @param  e  The exception to record.
     * @param  scribe_type The type of scribes used to do the recording.
     */
    public static void recordEvent(Throwable e, String scribe_type)
    {
        recordEvent(constructEventRecord(e), scribe_type);
    }
    
    
    /**
     * This is a convenience for the programmer. It will select all scribes with the specified type and
     * insert exception information into the various places specified by each scribe.
     *
     * A null type will cause the event to be recorded by all registered scribes (the same behaviour as
     * recordEvent(AEventRecord)).
     */
    public static void recordEvent(AEventRecord event, String scribe_type)
    {
        if (event == null)
        {
            throw new XInvalidParameter("EventRecorder.recordEvent", "event", "null");
        }

        // A null type means no filtering, so the event goes to every interested scribe through
        // recordEvent(AEventRecord).
        if (scribe_type == null)
        {
            recordEvent(event);
            return;
        }
    
         AScribe scribe = null;
         
         // Only scribes that are interested in the event and whose type matches are called, and
         // each is called once even when several of the event's categories map to it. A scribe of
         // a matching type that is not registered for any of the event's categories is skipped.
         for (Enumeration scribe_enum = instance.getInterestedScribes(event); scribe_enum.hasMoreElements(); )
         {
             scribe = (AScribe)scribe_enum.nextElement();
             
             if (scribe_type.equals(scribe.getType()))
             {
                 // Each scribe's failure is trapped here, so one failing scribe cannot keep the
                 // remaining scribes from recording the event.
                 try
                 {   
                     scribe.recordEvent(event);
                 }
                 catch (Throwable x)
                 {
                    StringBuffer s = new StringBuffer("Scribe threw exception: \n");
    
                    s.append(scribe.describe() + "\n");
                    s.append(x.getMessage() + "\n");
                    s.append(Format.toStackBackTrace(x));
    
                    // The hex dump is added only when the event carries data, so events without
                    // data still get a report.
                    if (event.getData() != null)
                    {
                        s.append("\n\nEvent Data:\n");
                        s.append(Format.toHexDump(event.getData(), ""));
                    }
                    EmergencyEventLog.log(s.toString());
                }
            }
        }
    }
    
    /**
     * This is a convenience for the programmer.  It will call the nonstatic version of this method,
     * <B>constructEventRecordP(Throwable exception)</B> storing all state in the singleton static 
     * instance of this type.
     *
     * Construct an event record out of exception.
     *
     * @param exception The exception out of which the event record will be made.
     *
     * @return The event out of <I>exception</I>.
     */
    public static AEventRecord constructEventRecord(Throwable exception)
    {
        return instance.constructEventRecordP(exception);
    }
    
    
    /**
     * This is a convenience for the programmer.  It will call the nonstatic version of this method,
     * <B>getRegisteredScribesP()</B> storing all state in the singleton static instance
     * of this type.
     *
     * Return an enumerator over all registered scribes.
     *
     * @return An enumerator over all registered scribes.
     */
    public static SnapshotEnumerator getRegisteredScribes()
    {
        return instance.getRegisteredScribesP();
    }
    
    
    /**
     * This is a convenience for the programmer.  It will call the nonstatic version of this method,
     * <B>getNumRegisteredScribesP()</B> storing all state in the singleton static instance
     * of this type.
     *
     * Return the number of registered scribes.
     *
     * @return The number of registered scribes.
     */
    public static int getNumRegisteredScribes()
    {
        return instance.getNumRegisteredScribesP();
    }
    
    /** 
     * This is a convenience for the programmer.  It will call the nonstatic version of this method,
     * <B>deregisterP(AScribe scribe)</B> storing all state in the singleton static instance
     * of this type.
     *
     * Deregisters a scribe for all event types.
     *
     * @param scribe The scribe to deregister.
     */
    public static void deregister(AScribe scribe)
    {
        instance.deregisterP(scribe);
    }
    
    /** 
     * This is a convenience for the programmer.  It will call the nonstatic version of this method,
     * <B>deregisterP(AScribe scribe,Class category)</B> storing all state in the singleton static 
     * instance of this type.
     *
     * Deregisters a scribe for events of type <I>category</I>.
     *
     * @param scribe The scribe to deregister.
     * @param category The event type to unregister the scribe from.
     */
    public static void deregister(AScribe scribe, Class category)
    {
        instance.deregisterP(scribe, category);
    }
    
    /** 
     * This is a convenience for the programmer.  It will call the nonstatic version of this method,
     * <B>deregisterP(AScribe scribe,Class[] categories)</B> storing all state in the singleton static 
     * instance of this type.
     *
     * Deregisters a scribe for events of types specified by <I>categories</I>.
     *
     * @param scribe The scribe to deregister.
     * @param categories The event types to unregister the scribe from.
     */
    public static void deregister(AScribe scribe, Class[] categories)
    {
        instance.deregisterP(scribe, categories);
    }
    
    
    /**
     * This is a convenience for the programmer.  It will call the nonstatic
     * <B>registerP(AScribe scribe, Class[] categories)</B> with the scribe's default categories,
     * storing all state in the singleton static instance of this type.
     *
     * Registers scribe for all its default categories.
     *
     * @param scribe The scribe to register.
     */
    public static void register(AScribe scribe)
    {
        instance.registerP(scribe, scribe.getDefaultCategories());
    }
    
    
    /** 
     * This is a convenience for the programmer.  It will call the nonstatic version of this method,
     * <B>registerP(AScribe scribe, Class[] categories)</B> storing all state in the singleton static 
     * instance of this type.
     *
     * Register for all categories identified by <I>categories</I>.
     *
     * @param  scribe The scribe doing the registering.
     * @param  categories The categories <I>scribe</I> is to be registered for.
     */
    public static void register(AScribe scribe, Class[] categories)
    {
        instance.registerP(scribe, categories);
    }
    
    /**
     * This is a convenience for the programmer.  It will call the nonstatic version of this method,
     * <B>registerP(AScribe scribe, Class category)</B> storing all state in the singleton static 
     * instance of this type.
     *
     * Register for the category identified by <I>category</I>.
     *
     * @param  scribe The scribe doing the registering.
     * @param  category The category <I>scribe</I> is to be registered for.
     */
    public static void register(AScribe scribe, Class category)
    {
        instance.registerP(scribe, category);
    }
    
    /**
     * Records <I>event</I> and uses the registered scribes to do the actual work.  <I>event</I>
     * is passed to all scribes registered to listen for any of its categories.
     * <p>Apart from rejecting a null event, the method does not throw exceptions, but traps exceptions
     * thrown from scribes so that one faulty scribe cannot stop other scribes from recording events.
     * Exceptions from the scribes are dumped to the emergency event log.
     *
     * @param  event  The event record to record.
     */
    protected void recordEventP(AEventRecord event)
    {
        if (event == null)
        {
            throw new XInvalidParameter("EventRecorder.recordEventP", "event", "null");
        }

        AScribe scribe = null;

        // The enumeration is built from fresh Hashtables, so registering or deregistering scribes
        // while this loop runs does not affect the set of scribes being called.
        for (Enumeration scribe_enum = getInterestedScribes(event); scribe_enum.hasMoreElements(); )
        {
            scribe = (AScribe)scribe_enum.nextElement();

            try
            {   
                scribe.recordEvent(event);
            }
            catch (Throwable x)
            {
                StringBuffer s = new StringBuffer("Scribe threw exception: \n");

                s.append(scribe.describe() + "\n");
                s.append(x.getMessage() + "\n");
                s.append(Format.toStackBackTrace(x));

                if (event.getData() != null)
                {
                    s.append("\n\nEvent Data:\n");
                    s.append(Format.toHexDump(event.getData(), ""));
                }
                
                EmergencyEventLog.log(s.toString());
            }
        }
    }


    /**
     * Construct an event record out of exception.
     * <p>Specialized event recorders can take care of special types of exceptions, everything else
     * is recorded with an instance of the UnhandledExceptionRaised event.
     *
     * @param exception The exception out of which the event record will be made.
     *
     * @return The event out of <I>exception</I>.
     */
    protected AEventRecord constructEventRecordP(Throwable exception)
    {
        AEventRecord event = null;

        // The order of these checks matters. An exception that is both an XBelvidor and one of
        // the later types is handled by the first matching branch.
        if (exception instanceof XBelvidor)
        {
            event = constructEventRecordP((XBelvidor)exception);
        }
        else if (exception instanceof XSoftwareFailure)
        {
            event = constructEventRecordP((XSoftwareFailure)exception);
        }
        else if (exception instanceof SQLException)
        {
            event = constructEventRecordP((SQLException)exception);
        }
        else if (exception instanceof ExceptionInInitializerError)
        {
           event = constructEventRecordP((ExceptionInInitializerError)exception);
        }

        // This branch also runs when an XBelvidor or XSoftwareFailure has no event record of its
        // own, because getEventRecord() can return null. Such exceptions fall back to an
        // UnhandledExceptionRaised that wraps the exception.
        if (event == null)
        {
            event = new UnhandledExceptionRaised();
            event.addContext(new ExceptionContext(exception));
        }

        String app_name = App.getName();
        // An ApplicationContext is added only when none is present, so an event record taken from
        // an exception keeps its existing application context instead of gaining a second one.
        if (app_name != null && event.getContext(ApplicationContext.class) == null)
        {
            event.addContext(new ApplicationContext(app_name));
        }
          
        return event;
    }


    /**
     * Return an enumerator over all registered scribes.
     *
     * @return An enumerator over all registered scribes.
     */
    protected SnapshotEnumerator getRegisteredScribesP()
    {
        return scribe_category_mapping.getAllScribes();
    }


    /**
     * Return the number of registered scribes.
     *
     * @return The number of registered scribes.
     */
    protected int getNumRegisteredScribesP()
    {
        return scribe_category_mapping.getNumScribes();
    }


    /**
     * Register <I>scribe</I> for records of type <I>category</I>.
     *
     * @param  scribe The scribe to be registered.
     * @param  category The category the scribe will listen for.
     */
    protected void registerP(AScribe scribe, Class category)
    {
        if (scribe == null)
        {
            throw new XInvalidParameter("EventRecorder.registerP", "scribe", "null");
        }

        if (category == null)
        {
            throw new XInvalidParameter("EventRecorder.registerP", "category", "null");
        }

        scribe_category_mapping.add(scribe, category);
    }


    /**
     * Register for all categories identified by <I>categories</I>.
     *
     * @param  scribe The scribe doing the registering.
     * @param  categories The categories <I>scribe</I> is to be registered for.
     */
    protected void registerP(AScribe scribe, Class[] categories)
    {
        if (categories == null)
        {
            throw new XInvalidParameter("EventRecorder.registerP", "categories", "null");
        }
        
        // Registration is not atomic. If a null element appears part way through, the categories
        // before it stay registered when the exception is thrown.
        for (int i = 0; i < categories.length; i ++)
        {
            registerP(scribe, categories[i]);
        }
    }


    /**
     * Deregisters <I>scribe</I> for all event types.
     *
     * @param scribe The scribe to deregister.
     */
    protected void deregisterP(AScribe scribe)
    {
        if (scribe == null)
        {
            throw new XInvalidParameter("EventRecorder.deregisterP", "scribe", "null");
        }

        scribe_category_mapping.remove(scribe);
    }


    /**
     * Deregisters <I>scribe</I> for events of type <I>category</I>.
     *
     * @param scribe The scribe to deregister.
     * @param category The event type to unregister the scribe from.
     */
    protected void deregisterP(AScribe scribe, Class category)
    {
        if (scribe == null)
        {
            throw new XInvalidParameter("EventRecorder.deregisterP", "scribe", "null");
        }

        if (category == null)
        {
            throw new XInvalidParameter("EventRecorder.deregisterP", "category", "null");
        }
    
        scribe_category_mapping.remove(scribe, category);
    }


    /**
     * Deregisters <I>scribe</I> for events of types specified by <I>categories</I>.
     *
     * @param scribe The scribe to deregister.
     * @param categories The event types to unregister the scribe from.
     */
    protected void deregisterP(AScribe scribe, Class[] categories)
    {
        if (categories == null)
        {
            throw new XInvalidParameter("EventRecorder.deregisterP", "categories", "null");
        }

        // As with registration, categories handled before a null element stay deregistered when
        // the exception is thrown.
        for (int i = 0; i < categories.length; i ++)
        {
            deregisterP(scribe, categories[i]);
        }
    }


    /**
     * Returns event out of <I>exception</I>, which had been raised for specific reasons and therefore contains
     * its own event record.  The record is returned by calling XBelvidor.getEventRecord().
     *
     * @param  exception The exception to construct an event out of.
     *
     * @return The event out of <I>exception</I>.
     */
    private AEventRecord constructEventRecordP(XBelvidor exception)
    {
        return exception.getEventRecord();
    }


    /**
     * Return an event out of exception.
     * 
     * @param  exception The exception to construct an event out of.
     *
     * @return The event out of <I>exception</I>.
     */
    private AEventRecord constructEventRecordP(ExceptionInInitializerError exception)
    {        
        // The cause can be null, so it is checked before its trace is printed below.
        final Throwable cause = exception.getException();
        
        // Prints the stack trace of the initializer's cause followed by that of the error itself
        Exception combined_exception = new Exception() 
        {
            @Override
            public void printStackTrace(PrintWriter s)
            {
                if (cause != null)
                {
                    cause.printStackTrace(s);
                }
                exception.printStackTrace(s);
            }
        };        
        return new SoftwareFailureInitializerException(new AContext[] { new ExceptionContext(combined_exception) });
    }


    /**
     * Returns event out of <I>exception</I>, which had been raised for specific reasons and therefore contains
     * its own event record.  The record is returned by calling XSoftwareFailure.getEventRecord().
     *
     * @param  exception The exception to construct an event out of.
     *
     * @return The event out of <I>exception</I>.
     */
    private AEventRecord constructEventRecordP(XSoftwareFailure exception)
    {
        return exception.getEventRecord();
    }

    /**
     * Return an event out of exception.
     *
     * @param exception The exception to construct an event out of.
     *
     * @return The event out of <I>exception</I>.
     */
    private AEventRecord constructEventRecordP(SQLException exception)
    {
        String[] msgs = { Format.toStackBackTrace(exception) };
        AEventRecord event = new SoftwareFailureSqlException(msgs);
    
        event.addContext(new ExceptionContext(exception));
        return event;
    }


    /**
     * Return an enumerator over all scribes that are interested on recieving <I>event</I>.
     *
     * @return An enumerator over all interested scribes.
     */
    private Enumeration getInterestedScribes(AEventRecord event)
    {
        // The Hashtable keyed by scribe removes duplicates. For example, a scribe registered for
        // two of the event's categories appears once, so it records the event once.
        Hashtable result = new Hashtable();
        AScribe scribe = null;
        Enumeration scribe_enum = null;

        for (Enumeration category_enum = event.getCategories(); category_enum.hasMoreElements(); )
        {
            scribe_enum = scribe_category_mapping.getInterestedScribes((Class)category_enum.nextElement());

            // Only a null category returns null from the mapping, and that case is skipped here.
            if (scribe_enum == null)
            {
                continue;
            }

            while (scribe_enum.hasMoreElements())
            {
                scribe = (AScribe)scribe_enum.nextElement();
                result.put(scribe, scribe);
            }
        }

        return result.keys();
    }



    //=======================================================================================================
    /**
     * Maps scribes to categories and vice versa.  This type maintains two maps:
     * <pre>
     * scribe_table
     *      scribe_A
     *          category_1
     *          category_2
     *          category_3
     *      scribe_B
     *          category_2
     *          category_3
     *          category_4
     *
     * category_table
     *      category_1
     *          scribe_A
     *          scribe_B
     *      category_2
     *          scribe_A
     *          scribe_B
     *      category_3
     *          scribe_A
     *          scribe_B
     *      category_4
     *          scribe_B
     * </pre>
     *
     * The two hashtables are maintained so that adding/removing entities can be achieved efficiently
     * regardless of the table the hashing occurs over.
     */
    private static class ScribeCategoryMapping
    {
        /**
         * Map whose keys are scribes and values are themselves hashtables whose keys are categories.
         * <pre>
         * Key:     Scribe A
         * Value->  Key:    Category
         *          Value:  Category
         *
         *          Key:    Category
         *          Value:  Category
         *
         *          ...
         *
         * Key:     Scribe B
         * Value->  Key:    Category
         *          Value:  Category
         *
         *          Key:    Category
         *          Value:  Category
         *
         *          ...
         * ...
         * </pre>
         */
        private Hashtable scribe_table = new Hashtable();


        /**
         * Map whose keys are categories and values are themselves hashtables whose keys are scribes.
         * <pre>
         * Key:     Category
         * Value->  Key:    Scribe
         *          Value:  Scribe
         *
         *          Key:    Scribe
         *          Value:  Scribe
         *
         *          ...
         *
         * Key:     Category
         * Value->  Key:    Scribe
         *          Value:  Scribe
         *
         *          Key:    Scribe
         *          Value:  Scribe
         *
         *          ...
         * ...
         * </pre>
         */
        private Hashtable category_table = new Hashtable();


        /**
         * Construct an instance of the type.
         */
        ScribeCategoryMapping() {}


        /**
         * Add <I>scribe</I> and <I>category</I> to <I>this</I> creating a mapping
         * between them.
         *
         * @param  scribe The scribe to add to <I>this</I>.
         * @param  category The category to add to <I>this</I>.
         */
        synchronized void add(AScribe scribe, Class category)
        {
            // Both tables are updated inside one synchronized call, so readers never see a scribe
            // in one table and not in the other.
            addToScribeTable(scribe, category);
            addToCategoryTable(scribe, category);
        }


        /**
         * Remove <I>scribe</I> from <I>this</I> completely breaking all mappings with any
         * categories the scribe maps to.
         *
         * @param  scribe The scribe to remove from <I>this</I>.
         */
        synchronized void remove(AScribe scribe)
        {
            // The category side is cleared first because it reads the scribe's category set from
            // scribe_table, and that set is gone once the scribe's entry has been removed.
            removeFromCategoryTable(scribe);
            removeFromScribeTable(scribe);
        }


        /**
         * Remove <I>scribe</I> from <I>this</I> breaking the mapping between scribe and category.
         *
         * @param  scribe The scribe to remove from <I>this</I>.
         * @param  category The category to break the mapping with.
         */
        synchronized void remove(AScribe scribe, Class category)
        {
            removeFromCategoryTable(scribe, category);
            removeFromScribeTable(scribe, category);
        }


        /**
         * Return an enumerator over all scribes the hashmap can map to <I>category</I> or any of
         * its superclasses.
         *
         * @param   category The category to map to scribes.
         *
         * @return  An enumerator over the scribes <I>category</I> is mapped to
         *          or <I>null</I> if <I>category</I> is null.
         */
        synchronized Enumeration getInterestedScribes(Class category)
        {
            if (category == null)
            {
                return null;
            }

            Hashtable result = new Hashtable();
            Object scribe = null;
            Hashtable scribe_hash = null;

            // The walk goes up the superclass chain, so a scribe registered for a base category
            // also receives events of every subclass category.
            for (Class cur_class = category; cur_class != null; cur_class = cur_class.getSuperclass())
            {
                scribe_hash = (Hashtable)category_table.get(cur_class);

                if (scribe_hash != null)
                {
                    for (Enumeration scribe_enum = scribe_hash.elements(); scribe_enum.hasMoreElements(); )
                    {
                        scribe = scribe_enum.nextElement();
                        result.put(scribe, scribe);
                    }
                }
            }

            return result.keys();
        }


        /**
         * Return an enumerator over all scribes in the hashmap.
         *
         * @return An enumerator over all scribes in the hashmap.
         */
        synchronized SnapshotEnumerator getAllScribes()
        {
            // A snapshot is returned so callers can enumerate the scribes without holding the
            // lock.
            return new SnapshotEnumerator(scribe_table, true);
        }


        /**
         * Return the number of unique scribes the map contains.
         *
         * @return The number of unique scribes the map contains.
         */
        synchronized int getNumScribes()
        {
            return scribe_table.size();
        }


        //     Internal Methods     Internal Methods     Internal Methods     Internal Methods
        //
        private synchronized void addToScribeTable(AScribe scribe, Class category)
        {
            Hashtable category_hash = (Hashtable)scribe_table.get(scribe);
           
            if (category_hash == null)
            {
                category_hash = new Hashtable();
            }

            category_hash.put(category, category);
            // The put is repeated even for an existing set, which is harmless. A new set is stored
            // only on first use.
            scribe_table.put(scribe, category_hash);
        }


        private synchronized void addToCategoryTable(AScribe scribe, Class category)
        {
            Hashtable scribe_hash = (Hashtable)category_table.get(category);

            if (scribe_hash == null)
            {
                scribe_hash = new Hashtable();
            }

            scribe_hash.put(scribe, scribe);
            category_table.put(category, scribe_hash);
        }


        private synchronized void removeFromCategoryTable(AScribe scribe)
        {
            Hashtable categories = (Hashtable)scribe_table.get(scribe);

            if (categories == null)
            {
                return;
            }

            Hashtable scribe_hash = null;

            for (Enumeration category_enum = categories.elements(); category_enum.hasMoreElements(); )
            {
                scribe_hash = (Hashtable)category_table.get(category_enum.nextElement());
                // Every category in the scribe's set was added to category_table in add(), so
                // scribe_hash is not null here.
                scribe_hash.remove(scribe);
            }
        }


        private synchronized void removeFromScribeTable(AScribe scribe)
        {
            scribe_table.remove(scribe);
        }


        private synchronized void removeFromCategoryTable(AScribe scribe, Class category)
        {
            Hashtable scribes = (Hashtable)category_table.get(category);

            if (scribes == null)
            {
                // Deregistering an unknown pair leaves an empty entry behind. Later lookups treat
                // an empty entry the same as an absent one.
                category_table.put(category, new Hashtable());
                return;
            }

            scribes.remove(scribe);
        }


        private synchronized void removeFromScribeTable(AScribe scribe, Class category)
        {
            Hashtable categories = (Hashtable)scribe_table.get(scribe);

            if (categories == null)
            {
                // An unknown scribe gains an empty entry here, so getNumScribes() counts it from
                // now on.
                scribe_table.put(scribe, new Hashtable());
                return;
            }

            categories.remove(category);
        }


        @Override
        public String toString()
        {
            return "ScribeCategoryMapping:\n"                       +
                   "--------------\n"                               +
                   scribe_table.toString()                          +
                   "\n--------------\n"                             +
                   category_table.toString()                        +
                   "\n--------------\n"; 
        }
    }


    //===================================================================================================================
    /**
     * Used to report exceptions thrown from scribes to an event log.
     * <p>The PortableEventLog instance is constructed once, in the static initializer of this type.  If the
     * construction fails, the <I>log</I> member stays null and the failure is written to standard error.
     * The name of the log is picked in the following way:
     * <ul>
     * <li>The application name from App.getName() is taken as the name.
     * <li>If this value is not available then the type name is used as the name.
     * </ul>
     */
    static class EmergencyEventLog
    {
        /**
         * The PortableEventLog hooked up to this type.
         */
        private static PortableEventLog  log;

        /**
         * The static initializer for this type
         */
        static
        {
            String name = App.getName();

            // The type name is used as the log name when no application name is set.
            if (name == null)
            {
                name = "EventRecorder.EmergencyEventLog";
            }

            try
            {
                log = new PortableEventLog(name);
            }
            catch (Exception e)
            {
                System.err.println("Error at EmergencyEventLog.log.");
                System.err.println("Could not construct log.");
                System.err.println("Caught exception:");
                e.printStackTrace(System.err);
            }
        }


        /**
         * Private constructor.
         */
        private EmergencyEventLog() {}


        /**
         * Dump <I>message</I> into the log.
         *
         * @param  message The message to write to the log.
         *
         */
        static void log(String message)
        {
            // All failures, including a null log, are caught here, so reporting a scribe's failure
            // never throws back into recordEventP.
            try
            {
                log.reportEvent(new SoftwareFailure(new String[] { message }));
            }
            catch (Throwable x)
            {
                System.err.println("Error at EmergencyEventLog.log.");
                System.err.println("Could not write event to log.");
                System.err.println("Caught exception:");
                x.printStackTrace(System.err);
            }
        }
    }
}
