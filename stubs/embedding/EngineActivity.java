// Stands in for Flutter's embedding: an activity whose engine routes channel calls to handlers.
package embedding;

import android.app.Activity;
import android.os.Bundle;

import channel.MethodResult;
import invocation.ChannelCall;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class EngineActivity extends Activity {
  private final Map<String, BiConsumer<ChannelCall, MethodResult>> handlers = new HashMap<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    configureEngine();
  }

  public void configureEngine() {}

  public void setMethodCallHandler(String channel, BiConsumer<ChannelCall, MethodResult> handler) {
    handlers.put(channel, handler);
  }

  public void invokeMethod(String channel, ChannelCall call, MethodResult result) {
    BiConsumer<ChannelCall, MethodResult> handler = handlers.get(channel);
    if (handler == null) {
      result.notImplemented();
    } else {
      handler.accept(call, result);
    }
  }
}
