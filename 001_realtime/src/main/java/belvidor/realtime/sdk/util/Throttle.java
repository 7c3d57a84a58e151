/*
 * Paces a caller's loop toward an average rate. The start time is recorded at construction and the
 * calls are counted. Each throttle() call passes the start time, the running count and the target
 * rate to Timing.throttle.
 */
package belvidor.realtime.sdk.util;

/**
* Simple class to throttle the TPS rate
*/

public class Throttle
{
   private long     startTimeMillis  = Timing.timeMillis();
   private double   averageTpsRate;
   private long     iterationCount = 0;

   /**
   * Construct Throttle instance
   * @param  tps average TPS
   */
   public Throttle( double tps )
   {
      averageTpsRate = tps;
   }
   /**
   * Throttle based on the specified rate.
   */
	public void throttle()
	{
      // The count is incremented before the call, so the first call already reports one iteration.
      iterationCount++;
		Timing.throttle( startTimeMillis, iterationCount, averageTpsRate );
	}

   public static void main( String[] args )
   {
   	double tps = 12.5;
      Throttle x = new Throttle( tps );
      long startTime = Timing.timeMillis();
      long i=0;
      for( ; i<100; i++ )
      {
      	if( i%15 == 0 )
      	{
      		System.out.println();
            System.out.print( "    " );
      	}
      	System.out.print( i + " " );
      	x.throttle();
      }

      long endTime = Timing.timeMillis();

      // The measured rate is iterations divided by elapsed seconds. For example, 100 iterations in
      // 8000 ms gives 12.5.
      System.out.println( "\n\n    TPS rate expected = " + tps + ", TPS rate calculated = " + (i/((endTime-startTime)/1000.0)) );
   }		

}
