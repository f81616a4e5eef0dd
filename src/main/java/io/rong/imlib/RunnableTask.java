/*
 * A Runnable whose run method does nothing when it is executed.
 */
package io.rong.imlib;

class RunnableTask
  implements Runnable
{
  public void run()
  {
  }
}
