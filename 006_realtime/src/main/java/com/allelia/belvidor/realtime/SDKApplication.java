/*
 * Entry point whose main method takes arguments but does nothing.
 */
package com.allelia.belvidor.realtime;

public class SDKApplication 
{
    public static void main( String[] args )
    {
        
    }
}
