package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;

/**
 * A persistent queue that only keeps the latest message of a given type.
 */
class StateMessageQueue extends PersistentQueue {

  /**
   * The Constructor.
   * 
   * @param owner The connection that owns this queue.
   */
  public StateMessageQueue(AClientConnection owner, ActiveLinkConfigManager.QueueConfiguration configuration) {
    super(owner,configuration, AClientConnection.EQueueTypes.STATE_QUEUE);
  }
  
   
  @Override
  Database newDatabase() {
    return new StateMessageDatabase();
  }
  
   
  @Override
  QueueContainer newQueueContainer() {
    return new StateMessageQueueContainer();
  }


   
  @Override
  public synchronized String getStatus() {
    try {
      String rsp = "size = " + size() + " (in-memory = " + inMemory() + "), " +
                   "stopped = " + isStopped() + ", " + 
                   inFlight() + " messages in flight";
      
      return rsp;
    } catch(Throwable e) {
      EventRecorder.recordEvent(e);
      return "error";
    }
  }



  /**
   * A queue container that drops older messages of the same type when a new 
   * one is appended; messages already in flight are marked as aborted instead.
   */
  protected class StateMessageQueueContainer extends QueueContainer {

    
    protected StateMessageQueueContainer() {}


    @Override
    public synchronized void append(MessageData message) {
      // Appends first so the new message is in the same entity queue that is then scanned; the
      // scan must skip the new message itself by identity.
      EntityQueue queue = appendImpl(message);

      EntityQueue.Iteration it = queue.getIteration();
      while(it.hasNext()) {
        MessageData msg = it.next();

        // A match needs both the message type and the extended message type to be equal; the
        // newest message of that pair is always kept.
        if(msg != message 
        && msg.getMessageType() == message.getMessageType() && msg.getExtendedMessageType() == message.getExtendedMessageType()) {
          
          // A message already handed to the partner cannot be removed from the queue, so it is
          // only flagged as aborted.
          if(inFlight(msg)) {
            msg.setHasBeenAborted(true);
          } else {
            it.delete();
            // Keeps the container's count in step with the deleted entry; aborted in-flight
            // messages still count until they complete.
            size--;
          }
        }
      }
    }
  }



  /**
   * A Database implementation that only stores and delivers the latest 
   * message of a given type.
   */
  protected class StateMessageDatabase extends Database {

    
    protected StateMessageDatabase() {}


    @Override
    public synchronized long storeMsg(String entity_id, int msg_type, int ext_msg_type, byte[] data, boolean space_in_memory) throws Exception {
      // Every Database override passes true to its shared implementation, which is what sets this
      // database apart from the store-and-forward one.
      return storeMsgImpl(entity_id, msg_type, ext_msg_type, data, space_in_memory, true);
    } 


    @Override
    public synchronized void updateState(long message_nr, int new_state, boolean remove_from_queue) throws Exception {
      updateStateImpl(message_nr, new_state, remove_from_queue, true); 
    }


    @Override
    public synchronized void messageAborted(long message_nr) throws Exception {
      messageAbortedImpl(message_nr, true);
    }
    
    
    @Override
    public synchronized void messageDelivered(long message_nr) throws Exception {
      messageDeliveredImpl(message_nr, true);
    }
  }
}
