package belvidor.realtime.apps.tranmgr;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.Parameters;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/** Manages automatic triggering of recon entity cutovers for a sink node.
 * Maintains start time, end time, and period information.
 * Manages creation and triggering of timers as required.
 */
public class ReconSchedule
{
  /** The associated sink node
   */
  private SinkNode sinkNode = null;

  /** The timestamp at which the first recon entity cutover occurs.
   */
  private OffsetDateTime scheduleStartTime = null;

  /** The timestamp at which the final recon entity cutover occurs.
   *  OffsetDateTime.MAX indicates that there is no end time.
   */
  private OffsetDateTime scheduleEndTime = null;

  /** The time between recon entity cutovers.
   */
  private Duration period = null;

  /** The timer used to trigger the next recon entity cutover.
   */
  private Timer periodTimer = null;

  /** The event name for a cutover triggered at scheduleStartTime.
   */
  private static final String START_TIMER = "StartTimer";
  /** The event name for a cutover triggered at scheduleEndTime.
   */
  private static final String END_TIMER = "EndTimer";
  /** The event name for a cutover triggered after each period has elapsed.
   */
  private static final String PERIOD_TIMER = "PeriodTimer";

  /** The single mgr that receives all scheduler timer events.
   */
  private static TimerCallbackManager timerManager = null;

  /** The single timer event queue - used to hold all scheduler timer events.
   */
  private static Queue timerQueue = getQueue();

  /* Starts the timerManager on the timerQueue initialized above.
   */
  static
  {
    // A single daemon callback thread serves every schedule's timers.
    timerManager = new TimerCallbackManager(timerQueue);
    timerManager.start();
  }



  /** Constructs an object whose properties are set to an incomplete
    * state requiring separate setting calls.
    */
  ReconSchedule()  {}

  /** Constructor - expects start time to be non-null, but end time can be null.
   *  @param sinkNode the associated SinkNode.
   *  @param startTime the timestamp of the initial recon entity cutover.
   *  @param endTime the timestamp of the final recon entity cutover.
   *  @param period the number of whole seconds between periodic cutovers.
   */
  public ReconSchedule(SinkNode sinkNode,
                       OffsetDateTime startTime,
                       OffsetDateTime endTime,
                       long period)
  {
    Parameters.requireNonNull(sinkNode, "The sink node associated with a ReconSchedule cannot be null.");
    Parameters.requireNonNull(startTime, "The ReconSchedule startTime cannot be null.");
    this.sinkNode = sinkNode;
    this.scheduleStartTime = startTime;
    if(endTime != null)
    {
      this.scheduleEndTime = endTime;
    }
    else
    {
      // OffsetDateTime.MAX never precedes any real time, so the schedule never expires.
      this.scheduleEndTime = OffsetDateTime.MAX;
    }  // end is MAX which means there is no end time

    // The period is in whole seconds. A zero period would make calcCurrentCycle divide by zero.
    this.period = Duration.ofSeconds(period);
  }

  /** Returns the sink node for which this schedule controls cutovers.
   */
  public SinkNode getSinkNode()
  {
    return( sinkNode );
  }

  /** Sets the sink node for which this schedule controls cutovers.
   */
  public void setSinkNode(SinkNode sinkNode)
  {
    this.sinkNode = sinkNode;
  }

  /** Returns the start time of the entity schedule.
   */
  public OffsetDateTime getStartTime()
  {
    return( scheduleStartTime );
  }

  /** Sets the start time of the entity schedule.
   */
  public void setStartTime(OffsetDateTime startTime)
  {
    this.scheduleStartTime = startTime;
  }

  /** Returns the end time of the entity schedule or OffsetDateTime.MAX if there is none.
   */
  public OffsetDateTime getEndTime()
  {
    return( scheduleEndTime );
  }

  /** Sets the end time of the entity schedule; null means there is no end time.
   */
  public void setEndTime(OffsetDateTime endTime)
  {
    if(endTime != null){
      this.scheduleEndTime = endTime;
    } else{
      this.scheduleEndTime = OffsetDateTime.MAX;
    }
  }

  /** Returns the period of the entity schedule.
   */
  public long getPeriod()
  {
    return( period.getSeconds() );
  }

  /** Sets the period of the entity schedule.
   */
  public void setPeriod(Duration period)
  {
    this.period = period;
  }

  /** Sets the period of the entity schedule.
   */
  public void setPeriod(long period)
  {
    setPeriod( Duration.ofSeconds(period) );
  }

  /** Returns the reconciliation Id of the current period. If the current time is before the start time, a zero
   *  is returned. If the current time is after the end time, the reconciliation Id of the end time is returned.
   */
  public Long getReconciliationId()
  {
    // The value is the epoch milliseconds of the current cycle's start. A time before the start
    // returns 0, and a time at or after the end returns the end time's value.
    Long result = 0L;
    OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
    if(now.isBefore(scheduleStartTime)){
      return( 0L );
    }
    // The end time is exclusive, so a time exactly at the end counts as past it.
    if(!now.isBefore(scheduleEndTime)){
      return( getReconciliationId(scheduleEndTime) );
    }
    OffsetDateTime currentCycle = calcCurrentCycle(now);
    result = getReconciliationId(currentCycle);
    return( result );
  }

  /** Returns true if the time is equal to or after the start time and before the end time; else returns false.
   */
  public boolean isActive(OffsetDateTime time)
  {
    // Start is inclusive and end is exclusive.
    if(time.isBefore(scheduleStartTime) || !time.isBefore(scheduleEndTime)){
      return( false );
    }
    return( true );
  }

  /** Should be called whenever the containing ReconEntity is activated, either initially
   *  at start up, or following some modification.
   */
  public void activate()
  {
    startTimer();
  }

  /** Should be called whenever the containing ReconEntity is deactivated for any reason.
   */
  public void deactivate()
  {
    stopTimer();
  }

  /** Stops the periodic recon entity cutover timer.
   */
  public void stopTimer()
  {
    if(periodTimer == null){
      return;
    }
    periodTimer.stop();
    periodTimer = null;
  }

  /** If necessary, cancels the current periodic cutover timer and creates
   *  the next cutover timer. If the current datetime is before the schedule's
   *  start, then the timer is set to the schedule start or if the current datetime
   *  is within the schedule lifespan, it is set to the next period cycle.
   */
  public void startTimer()
  {
    // The previous timer is stopped first, so only one timer per schedule is ever active.
    stopTimer();
    OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
    OffsetDateTime advanceTime = calcNextCycle(now);
    if(advanceTime != null) {
      String timerName = null;
      // The timer name chooses the callback. Only END_TIMER stops rescheduling, because triggerEnd
      // does not call startTimer.
      if(advanceTime.equals(scheduleStartTime)){
        timerName = START_TIMER;
      } else if(advanceTime.equals(scheduleEndTime)){
        timerName = END_TIMER;
      }
      else {
        timerName = PERIOD_TIMER;
      }
      long millisToAdvanceTime = calcMillisToAdvance(now, advanceTime);
      periodTimer = createTimer(timerName, millisToAdvanceTime);
    }

    return;
  }

  /** Triggers a cutover and resets the next timer.
   */
  void triggerStart()
  {
    invokeCutover();
    startTimer();
  }

  /** Triggers the final cutover at the schedule's end time.
   */
  void triggerEnd()
  {
    invokeCutover();
  }

  /** Triggers a cutover and resets the next timer.
   */
  void triggerPeriod()
  {
    invokeCutover();
    startTimer();
  }

  /** Given the current time, uses startTime and period to calculate the
   *  current cycle period.
   */
  OffsetDateTime calcCurrentCycle(OffsetDateTime currentTime)
  {
    long millisToStartTime = Duration.between(scheduleStartTime, currentTime).toMillis();
    long periodMillis = period.toMillis();
    // floorDiv rounds toward negative infinity. For example, with a start at 00:00, a 600 s period
    // and a current time of 00:25, the result is 1500000/600000 = 2, giving a cycle start of
    // 00:20.
    long cycleCount = Math.floorDiv(millisToStartTime, periodMillis);  // negative numbers do not get mangled
    Duration totalCyclesSecondsToDate = period.multipliedBy(cycleCount);
    return(scheduleStartTime.plus(totalCyclesSecondsToDate));
  }


  /** Given the current time, uses startTime and period to calculate the
   *  next cycle period. If the current time is inside the schedule life
   *  span, returns the next nearest cycle period time within scheduleEndTime.
   *  If the current time is before the scheduleStartTime, the scheduleStartTime
   *  is returned. If the current time is after the scheduleEndTime, null is returned.
   *  A result of null indicates that no timer needs be set.
   */
  OffsetDateTime calcNextCycle(OffsetDateTime currentTime)
  {
    if(!isActive(currentTime)){
      if(currentTime.isBefore(scheduleStartTime)){
        return( scheduleStartTime );
      }
      // Past the end time, no timer is created and periodTimer stays null.
      return( null ); // current time must be after scheduleEndTime
    }
    OffsetDateTime currentCycle = calcCurrentCycle(currentTime);
    OffsetDateTime nextCycle = currentCycle.plus(period);
    // The last period is cut short so that the final timer fires exactly at the end time. For
    // example, with an end of 00:25 and a current cycle of 00:20, the next cycle would be 00:30,
    // so the timer is set to 00:25 instead.
    if (isActive(currentCycle) && !isActive(nextCycle))
    {
      nextCycle = scheduleEndTime;
    }
    return( nextCycle );
  }

  /** Wraps the rather cumbersome timer creation mechanics.
   */
  protected Timer createTimer(String timerName,
                              long millisToAdvanceTime)
  {
    // Every timer posts its expiry to the shared static queue that TimerCallbackManager reads.
    Timer timer = new Timer(getQueue(), millisToAdvanceTime,
                            new TimerUser(timerName,this));
    return( timer );
  }

  /** Causes the sink's cutover to run.
   */
  protected void invokeCutover()
  {
    sinkNode.queueNodeCutoverEvent(0);
  }

  /** Returns the recon Id for the period associated with the datetime. Recon Ids are long values.
   */
  public static Long getReconciliationId(OffsetDateTime time)
  {
    return time.toInstant().toEpochMilli();
  }

  /** Method to calculate the difference in milliseconds between two DateTime values.
   */
  private static long calcMillisToAdvance(OffsetDateTime startTime, OffsetDateTime endTime)
  {
    Duration diff = Duration.between(startTime, endTime);
    return( diff.toMillis() );
  }

  private static synchronized Queue getQueue()
  {
    if(timerQueue == null)
    {
      timerQueue = new Queue();
    }
    return( timerQueue );
  }


  /** Data type for the user reference of the Timer.Event to be used
   *  when an event is returned for processing to the manager.
   *  All Timer.Event user references sent to the TimerCallbackManager
   *  must be of this type.
   */
  static class TimerUser
  {
    /** The name of the event for that timer.
     */
    private String timerName = null;

    /** The reference to the schedule object associated with the named timer event.
     */
    private ReconSchedule schedule = null;

    /** Constructor - sets the timerName and schedule references.
     */
    public TimerUser(String timerName,
                     ReconSchedule schedule)
    {
      this.timerName = timerName;
      this.schedule = schedule;
    }

    /** Returns the timer name.
     */
    public String getTimerName()
    {
      return( timerName );
    }

    /** Sets the timer name.
     */
    public void setTimerName(String timerName)
    {
      this.timerName = timerName;
    }

    /** Returns the reconSchedule object.
     */
    public ReconSchedule getReconSchedule()
    {
      return( schedule );
    }

    /** Sets the reconSchedule object.
     */
    public void setReconSchedule(ReconSchedule schedule)
    {
      this.schedule = schedule;
    }
  }  //end class TimerUser


  /** Processes Timer expiration callbacks relating to ReconSchedules.
   */
  static class TimerCallbackManager extends Processor
  {
    /** Constructs a new manager as a daemon thread.
      * @param queue the queue associated with the callback manager.
      */
    public TimerCallbackManager(Queue queue)
    {
      super(queue,true);
      super.setName("CallbackManager for Recon Schedule Timers");
      super.setDaemon(true);
    }

    @Override
    protected boolean processEvent(Object event)
    {
      // test validity of event
      if(!(event instanceof Timer.Event))
      {
        EventRecorder.recordEvent(new XSoftwareFailure
          ("CallbackManager for Timer processed an unexpected Event: " + event.toString())
        );
        return false;
      }
      Timer.Event timerEvent = (Timer.Event) event;
      // skip cancelled timers
      if(timerEvent.checkTimerCanceled())
      {
        return false;
      }
      // test user_ref
      if(!(timerEvent.user_ref instanceof TimerUser))
      {
        EventRecorder.recordEvent(new XSoftwareFailure
          ("CallbackManager for Timer requires user reference objects of type TimerUser.")
        );
        return false;
      }
      TimerUser timerUser = (TimerUser) timerEvent.user_ref;
      // test schedule
      ReconSchedule schedule = timerUser.getReconSchedule();
      if(schedule == null)
      {
        EventRecorder.recordEvent(new XSoftwareFailure
          ("CallbackManager processing a timer for a Recon Schedule that no longer exists.")
        );
        return false;
      }
      try {
        switch (timerUser.getTimerName())
        {
          case START_TIMER:
            schedule.triggerStart();
            break;
          case END_TIMER:
            schedule.triggerEnd();
            break;
          case PERIOD_TIMER:
            schedule.triggerPeriod();
            break;
          // An unknown timer name is ignored without being recorded.
          default:
            return( false );
        }
      } catch (Throwable t) {
        EventRecorder.recordEvent(new XSoftwareFailure
          (
            "Unexpected exception while processing the expiration of a ReconSchedule " +
            timerUser.getTimerName() + " for sink node " + schedule.getSinkNode().getNodeName(),
            t
          )
        );
        return( false );
      }
      return true;
    }
  }  // end class TimerCallbackManager
}  // end class ReconSchedule
