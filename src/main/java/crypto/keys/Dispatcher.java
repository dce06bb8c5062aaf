/*
 * Dispatcher is one class whose behavior depends on kind and on two untyped slots, primary and
 * secondary, which each method casts to the type its role needs. The constructors either fill the
 * slots by kind or take them directly, and create builds a kind 0 instance from a key template.
 * Its methods cover MAC parameter building, key-size checks, codec adapter creation, reflective
 * extractor construction, primitive constructor registration and track lookup. A method must only
 * be called on an instance whose slots hold the types it casts to, or it throws
 * ClassCastException.
 */
package crypto.keys;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Parcel;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.util.LongSparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import mediasource.SampleQueue;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import proto.KeyTemplate;

public final class Dispatcher implements Dispatchable, hls.PlaylistParserFactory, tasks.RemoteCall, methodchannel.MethodCallHandler, mediacodec.AdapterFactory, upstream.Parser, methodchannel.StreamHandler, cache.CacheHandler, keyboard.Responder, io.flutter.plugin.platform.i_2, systemchannels.PlatformViewsHandler, prf.Prf, gmstasks.CompletionListener, datasource.DataSourceFactory {
    public static Dispatcher instance;

    // Selects the role of this instance; primary and secondary hold that role's state.
    public final int kind;

    public Object primary;
    public Object secondary;

    /**
     * Fills the slots by kind: 10 gets a SparseIntArray and the availability singleton, 15 a lock
     * and an insertion-ordered map, 18 two hash maps, and 20 a LongSparseArray and a priority
     * queue. Any other kind gets an ArrayList in primary and leaves secondary null. The marker
     * argument only selects this overload.
     */
    public Dispatcher(int kind, byte marker)
    {
        this.kind = kind;
        switch (kind) {
            case 10:
                {
                    primary = new SparseIntArray();
                    secondary = gmscommon.ApiAvailability.INSTANCE;
                    return;
                }
            case 15:
                primary = new ReentrantLock();
                secondary = new LinkedHashMap<>();
                return;
            case 18:
                primary = new HashMap<>();
                secondary = new HashMap<>();
                return;
            case 20:
                primary = new LongSparseArray<>();
                secondary = new PriorityQueue<>();
                return;
            default:
                primary = new ArrayList<>();
                return;
        }
    }

    public Dispatcher(int kind, Object primary, Object secondary)
    {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static Dispatcher create(KeyTemplate keyTemplate)
    {
        // Kind 0 keeps the template in primary and the converted output prefix type in secondary.
        return new Dispatcher(0, keyTemplate, OutputPrefixConverter.fromProto(keyTemplate.getOutputPrefixType()));
    }

    /**
     * Expects primary to be a boxed key size and secondary a MacVariant. The key size is checked
     * first, so when both are unset the failure names the key size. The final null is reached only
     * if Errors.fail returns.
     */
    public macparams.MacParameters buildKeyParams()
    {
        Integer num = (Integer) primary;
        if (num != null)
        {
            if (secondary != null) {
                return new macparams.MacParameters(num, (macparams.MacVariant) secondary);
            }
            errors.Errors.fail("Variant is not set");
        }
        else
        {
            errors.Errors.fail("Key size is not set");
        }
        return null;
    }

    @Override
    public mediacodec.AsyncCodecAdapter createAdapter(mediacodec.CodecConfiguration configuration)
        throws IOException
    {
        String s = configuration.codecInfo.name;
        mediacodec.AsyncCodecAdapter adapter = null;
        MediaCodec mediaCodec = null;
        try
        {
            Trace.beginSection("createCodec:" + s);
            mediaCodec = MediaCodec.createByCodecName(s);
            mediacommon.Format format = configuration.format;
            int sdkInt = mediautil.Util.SDK_INT;
            int flags;
            mediacodec.Enqueuer enqueuer;
            // Chooses the enqueuer by SDK level and MIME type. For example, SDK 33 gives the async
            // enqueuer with flags 0, and so does SDK 34 with an audio format. SDK 34 with a video
            // format, or SDK 35 and up with any format, gives the synchronous enqueuer with flags
            // 4.
            if (sdkInt < 34 || (sdkInt < 35 && !mediacommon.MimeTypes.isVideo(format.sampleMimeType))) {
                enqueuer = new mediacodec.AsyncEnqueuer(mediaCodec, ((mediacodec.HandlerThreadSupplier)secondary).get());
                flags = 0;
            } else {
                enqueuer = new support.SyncEnqueuer(9, mediaCodec);
                flags = 4;
            }
            // Here primary supplies the adapter's callback thread. Secondary is read only on the
            // async path, for the enqueuer's thread.
            adapter = new mediacodec.AsyncCodecAdapter(mediaCodec, ((mediacodec.HandlerThreadSupplier)primary).get(), enqueuer);
            Trace.endSection();
            mediacodec.AsyncCodecAdapter.initialize(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto, flags);
            return adapter;
        }
        catch (Exception e)
        {
            // Whichever object owns the codec releases it: the adapter once it has been built,
            // otherwise the raw codec. The original exception is then rethrown.
            if (adapter == null)
            {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            }
            else
            {
                adapter.release();
            }
            throw e;
        }
    }

    /**
     * The AtomicBoolean in secondary is both the lock and the "extension absent" flag. Once it is
     * set, every call returns null without a lookup. Until then, the constructor is looked up
     * again on each call. Breaking to found keeps the constructor, while breaking to missing, or
     * finding the flag already set, falls through to null.
     */
    public extractor.Extractor createExtractor(Object... args)
    {
        AtomicBoolean lock = (AtomicBoolean) secondary;
        Constructor constructor;
        found: {
            missing: {
                synchronized (lock) {
                    if (!lock.get()) {
                        try {
                            constructor = ((extractor.ConstructorSupplier) primary).getConstructor();
                        } catch (ClassNotFoundException e) {
                            // Remember that the extension is absent so the lookup is not repeated.
                            lock.set(true);
                            break missing;
                        } catch (Exception e) {
                            throw new RuntimeException("Error instantiating extension", e);
                        }
                        break found;
                    }
                }
            }
            constructor = null;
        }
        if (constructor == null) {
            return null;
        }
        try {
            // The varargs are passed straight to the constructor, and any reflective failure is
            // wrapped.
            return (extractor.Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Primary maps a (key class, primitive class) index to its constructor. Registering again with
     * a constructor that is equal in both directions does nothing, while a non-equal one for the
     * same index fails. A null argument goes to Assertions.fail.
     */
    public void registerPrimitiveConstructor(PrimitiveConstructor constructor) throws GeneralSecurityException
    {
        HashMap constructors = (HashMap) primary;
        if (constructor != null) {
            PrimitiveConstructorIndex index = new PrimitiveConstructorIndex(constructor.keyClass, constructor.primitiveClass);
            if (constructors.containsKey(index)) {
                PrimitiveConstructor existing = (PrimitiveConstructor) constructors.get(index);
                if (existing.equals(constructor) && constructor.equals(existing)) {
                    return;
                }
                errors.Errors.failFor(index,
                        "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
                return;
            }
            constructors.put(index, constructor);
            return;
        }
        mediautil.Assertions.fail("primitive constructor must be non-null");
    }

    /**
     * Kind 1 accepts 16 or 32 bytes, and every other kind accepts 32, 48 or 64. For example, 48
     * throws on kind 1 but is stored on kind 0. The size is stored boxed in primary, which is
     * where buildKeyParams reads it.
     */
    public void setKeySizeBytes(int size) throws InvalidAlgorithmParameterException
    {
        switch (kind) {
            case 1:
                if (size != 16 && size != 32) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                            size));
                }
                primary = size;
                return;
            default:
                if (size != 32 && size != 48 && size != 64) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                            size));
                }
                primary = size;
                return;
        }
    }

    /**
     * Primary is an int array of track types that runs parallel to the SampleQueue array in
     * secondary, and the first matching index wins. For example, with types {1, 2} a request for
     * type 2 returns the queue at index 1. When nothing matches, a warning is logged and the
     * samples are discarded.
     */
    public extractor.TrackOutput track(int type)
    {
        int i = 0;
        while (true) {
            int[] trackTypes = (int[]) primary;
            if (i >= trackTypes.length) {
                break;
            }
            if (type == trackTypes[i]) {
                return ((SampleQueue[]) secondary)[i];
            }
            i++;
        }
        mediautil.Log.w("BaseMediaChunkOutput", "Unmatched track of type: " + type);
        return new extractor.DiscardingTrackOutput();
    }

    public a5Placeholder unused;
}
