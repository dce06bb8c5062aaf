// Stands in for Flutter's embedding: a method call arriving on a channel.
package invocation;

public final class ChannelCall {
  public final String method;

  public ChannelCall(String method) {
    this.method = method;
  }
}
