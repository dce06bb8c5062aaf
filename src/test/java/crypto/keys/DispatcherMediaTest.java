/*
 * Checks Dispatcher in its media roles: building a started codec adapter, loading an extractor by
 * class name and remembering a missing class, and picking a track output by matching number.
 */
package crypto.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;
import android.os.HandlerThread;

import extractor.ConstructorSupplier;
import extractor.DiscardingTrackOutput;
import extractor.Extractor;

import java.util.concurrent.atomic.AtomicBoolean;

import mediacodec.AsyncCodecAdapter;
import mediacodec.CodecConfiguration;
import mediacodec.CodecInfo;
import mediacodec.HandlerThreadSupplier;
import mediacommon.Format;
import mediasource.SampleQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

import support.SyncEnqueuer;

@RunWith(RobolectricTestRunner.class)
public class DispatcherMediaTest
{
    /**
     * It is public with a public String constructor so that ConstructorSupplier can find it by
     * name through reflection.
     */
    public static final class Extension implements Extractor
    {
        public final String arg;

        public Extension(String arg)
        {
            this.arg = arg;
        }
    }

    @Test
    public void createAdapterStartsTheCodec() throws Exception
    {
        // Registers a Robolectric decoder under this name so the factory can create a codec by
        // name.
        ShadowMediaCodec.addDecoder("video.decoder", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> {}));
        HandlerThread callback = new HandlerThread("callback");
        HandlerThreadSupplier callbackSupplier = () -> callback;
        HandlerThreadSupplier queueingSupplier = () -> new HandlerThread("queueing");
        Dispatcher factory = new Dispatcher(0, callbackSupplier, queueingSupplier);
        AsyncCodecAdapter adapter = factory.createAdapter(new CodecConfiguration(new CodecInfo("video.decoder"),
                new Format("video/avc"), MediaFormat.createVideoFormat("video/avc", 320, 240), null, null));
        assertEquals("video.decoder", adapter.codec.getName());
        // The adapter must keep the exact thread that the callback supplier returned.
        assertSame(callback, adapter.callbackThread);
        // The adapter gets a synchronous enqueuer even though a queueing-thread supplier was
        // given.
        assertTrue(adapter.enqueuer instanceof SyncEnqueuer);
        // A non-negative input buffer index shows that the codec was configured and started.
        assertTrue(adapter.codec.dequeueInputBuffer(0) >= 0);
    }

    @Test
    public void createExtractorFindsExtensionOrRemembersItMissing()
    {
        AtomicBoolean missing = new AtomicBoolean();
        // The named class does not exist, so createExtractor returns null and sets the flag.
        Dispatcher absent = new Dispatcher(0, new ConstructorSupplier("absent.Extension", String.class), missing);
        assertNull(absent.createExtractor("arg"));
        assertTrue(missing.get());

        Dispatcher present = new Dispatcher(0, new ConstructorSupplier(Extension.class.getName(), String.class), new AtomicBoolean());
        assertEquals("arg", ((Extension) present.createExtractor("arg")).arg);
    }

    @Test
    public void trackPicksFirstMatchingQueueElseDiscards()
    {
        SampleQueue audio = new SampleQueue();
        SampleQueue video = new SampleQueue();
        // The numbers pair with the queues by position; track returns the first queue whose number
        // matches, and otherwise a discarding output.
        Dispatcher output = new Dispatcher(0, new int[] {1, 2, 2}, new SampleQueue[] {audio, video, new SampleQueue()});
        assertSame(video, output.track(2));
        assertTrue(output.track(3) instanceof DiscardingTrackOutput);
    }
}
