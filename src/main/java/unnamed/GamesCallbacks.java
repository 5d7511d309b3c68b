/*
 * Receives incoming binder callback transactions for a games service and turns a few of them into
 * results on a pending task. The constructor fixes a kind byte and a target object. onTransact
 * switches on the transaction code and reads that code's payload from the parcel in the sender's
 * order. Only for six code-and-kind pairs does it cast target to a ResultSink or ClientWrapper and
 * deliver a result, a failure or a release; every other code is only read off the parcel. Each
 * handled code ends with a normal reply, and unknown codes return false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

// IGamesCallbacks
public final class GamesCallbacks extends RemoteStub implements IInterface {

    /**
     * Selects which branch acts on target. Each acting branch in onTransact checks for one value:
     * 0 for 12004 and 12017, 1 for 5003, 2 for 5002, 3 for 12005 and 4 for 5016. With any other
     * kind, those codes are read but nothing reaches target.
     */
    public final byte kind;
    /**
     * Receiver of delivered results, and its runtime type must match kind because the acting
     * branches cast it without a check. Kinds 0 to 3 need a ResultSink. Kind 4 needs a
     * ClientWrapper whose own target is also a ClientWrapper. A wrong pairing throws
     * ClassCastException inside the transaction.
     */
    public final Object target;

    /**
     * Passes the interface descriptor string and a fixed byte to RemoteStub. Both kind and target
     * are final, so one callback object keeps a single branch and receiver for its whole life.
     */
    public GamesCallbacks(Object target, byte kind) {
        super("com.google.android.gms.games.internal.IGamesCallbacks",(byte) 2);

        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches one incoming call by code. A Parcel is read sequentially, so within each case the
     * reads must keep the exact order and types the sender wrote; swapping or skipping one read
     * would misparse everything after it. Each case calls ParcelUtil.finishRead after its last
     * read.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Payloads are built from ints, strings, DataHolders, Bundles, Status objects and arrays.
        // Locals named status or test are only labels, and their values are checked only inside
        // the kind branches.
        switch (code) {
            case 5001: {
                // Reads an int and then a string; neither value is passed to target.
                int status = data.readInt();
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 5002: {
                // The holder is read through DataHolder.CREATOR; only kind 2 looks at it further.
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                switch (this.kind) {
                    case 2: {
                        ResultSink sink = (ResultSink) target;
                        // statusCode 0 or 3 counts as success here, and any other value fails the
                        // sink with that value. For example, 3 delivers a buffer, while 7 fails
                        // the task with code 7.
                        int statusCode = holder.e;
                        if (statusCode != 0 && statusCode != 3) {
                            TaskUtil.failWithStatus(sink, statusCode);
                            // Closed by hand only on the failure path, since no result will refer
                            // to it.
                            holder.close();
                        } else {
                            // The holder stays open on this path because the EntityBuffer built
                            // over it goes to the sink inside the BufferResult.
                            sink.setResult(new BufferResult(new EntityBuffer(holder)));
                        }
                        break;
                    }
                }
                break;
            }
            case 5003: {
                // 5001 reads the same int-and-string shape and stops, while 5003 acts on it when
                // kind is 1.
                int status = data.readInt();
                String test = data.readString();
                ParcelUtil.finishRead(data);
                switch (this.kind) {
                    case 1: {
                        ResultSink sink = (ResultSink) target;
                        // Only status is checked; the string takes no part. Status 0 and 3003 both
                        // complete the task with a null result, so the sink cannot tell them
                        // apart. For example, status 8 fails the task with code 8.
                        if (status != 0 && status != 3003) {
                            TaskUtil.failWithStatus(sink, status);
                        } else {
                            sink.setResult(null);
                        }
                        break;
                    }
                }
                break;
            }
            case 5004: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5005: {
                // Two holders are read back to back with one shared creator, so their order in the
                // parcel decides which local gets which.
                Parcelable.Creator<DataHolder> creator = DataHolder.CREATOR;
                DataHolder holder1 = (DataHolder) ParcelUtil.readParcelable(data, creator);
                DataHolder holder2 = (DataHolder) ParcelUtil.readParcelable(data, creator);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5006: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5007: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5008: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5009: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5010: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5011: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5016: {
                // 5016 carries no payload, so no read and no finishRead happen before the kind
                // check.
                switch (this.kind) {
                    case 4:
                        StatusMessages.getMessage(0);
                        // Kind 4 casts target to ClientWrapper and then casts that wrapper's own
                        // target to ClientWrapper before calling release, so both levels must be
                        // ClientWrapper instances.
                        ClientWrapper clientWrapper = (ClientWrapper) target;
                        ((ClientWrapper) clientWrapper.target).release();
                        break;
                }

                break;
            }
            case 5017: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5018: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5019: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5020: {
                // Same int-and-string shape as 5001; the values are read and not passed on.
                int status = data.readInt();
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 5021: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5022: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5023: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5024: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5025: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5026: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                // The string array follows the holder. Parcel.createStringArray returns null when
                // the sender wrote a null array.
                String[] test = data.createStringArray();
                ParcelUtil.finishRead(data);
                break;
            }
            case 5027: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                String[] test = data.createStringArray();
                ParcelUtil.finishRead(data);
                break;
            }
            case 5028: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                String[] test = data.createStringArray();
                ParcelUtil.finishRead(data);
                break;
            }
            case 5029: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                String[] test = data.createStringArray();
                ParcelUtil.finishRead(data);
                break;
            }
            case 5030: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                String[] test = data.createStringArray();
                ParcelUtil.finishRead(data);
                break;
            }
            case 5031: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                String[] test = data.createStringArray();
                ParcelUtil.finishRead(data);
                break;
            }
            case 5032: {
                // ContentsParcel is read through its own CREATOR, and nothing else follows it in
                // this payload.
                ContentsParcel contents = (ContentsParcel) ParcelUtil.readParcelable(data, ContentsParcel.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5033: {
                // Two ints precede the string, in that order.
                int status = data.readInt();
                int extra = data.readInt();
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 5034: {
                int status = data.readInt();
                String test = data.readString();
                // ParcelUtil.value is a static field, not a parcel read, so it does not move the
                // read position between the string and the following int.
                int value = ParcelUtil.value;
                int flag = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 5035: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5036: {
                // A single int is the whole payload for this code.
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 5037: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5038: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5039: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 5040: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 6001: {
                // The payload is a single string.
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 6002: {
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 8001: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 8002: {
                int status = data.readInt();
                // A status int comes first, then a Bundle read through Bundle.CREATOR.
                Bundle bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 8003: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 8004: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 8005: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 8006: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 8007: {
                int status = data.readInt();
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 8008: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 8009: {
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 8010: {
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 9001: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 10001: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 10002: {
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 10003: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 10004: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 10005: {
                int status = data.readInt();
                // Same int-then-Bundle shape as 8002.
                Bundle bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 10006: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 11001: {
                int status = data.readInt();
                Bundle bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 12001: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 12004: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                // The holder comes before the ParcelableItem. Both are read and finishRead is
                // called before any result is delivered, so the parcel is fully consumed first.
                ParcelableItem info2 = (ParcelableItem) ParcelUtil.readParcelable(data, ParcelableItem.CREATOR);
                ParcelUtil.finishRead(data);

                switch (this.kind) {
                    case 0: {
                        ResultSink sink = (ResultSink) target;
                        // Captured before the try block, which closes the holder when it ends.
                        int statusCode = holder.e;
                        EntityPair entity;
                        // the holder is closed once its first row has been copied
                        try (DataHolder rows = holder) {
                            // Only row 0 is used. A holder with zero rows leaves entity null, and
                            // the holder is still closed.
                            if (rows.h > 0) {
                                entity = new EntityPair(new EntityData(new HolderRow(rows, 0)),
                                        new ContentsWrapper(info2));
                            } else {
                                entity = null;
                            }
                        }
                        // statusCode 0 delivers an OpenResult with entity in its first slot, and
                        // entity may be null for an empty holder. 4002 with a row fails the task
                        // with a StatusException built here. 4002 with no row, and every other
                        // code, go through failWithStatus. For example, 4002 with one row gives a
                        // Status carrying 4002 and the message looked up for it.
                        if (statusCode == 0) {
                            sink.setResult(new OpenResult(entity, null));
                        } else if (statusCode == 4002 && entity != null) {
                            String message = StatusMessages.getMessage(4002);
                            Status status = new Status(4002, message, null, null);
                            // Fails sink.task directly instead of calling failWithStatus. Only the
                            // Status reaches the task; the entity built above is not delivered.
                            sink.task.setFailure(new StatusException(status));
                        } else {
                            TaskUtil.failWithStatus(sink, statusCode);
                        }
                        break;
                    }

                }

                break;
            }
            case 12005: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);

                switch (this.kind) {
                    case 3: {
                        ResultSink sink = (ResultSink) target;
                        int statusCode = holder.e;
                        // Any non-zero statusCode fails the sink. The holder is closed by hand
                        // because the try-with-resources below is never reached, and this break
                        // leaves only the kind switch.
                        if (statusCode != 0) {
                            TaskUtil.failWithStatus(sink, statusCode);
                            holder.close();
                            break;
                        }
                        // Starts null, so an empty holder with status 0 delivers a null result
                        // instead of failing. For example, zero rows calls setResult(null).
                        EntityData entity = null;
                        try (DataHolder rows = holder) {
                            if (rows.h > 0) {
                                entity = new EntityData(new HolderRow(rows, 0));
                            }
                        }
                        sink.setResult(entity);
                        break;
                    }

                }

                break;
            }
            case 12006: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 12007: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 12008: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 12011: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 12012: {
                int status = data.readInt();
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 12014: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 12015: {
                int status = data.readInt();
                Bundle bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 12016: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 12017: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                // The read order for 12017 is the holder, the tag string, and then three
                // ParcelableItems through one shared creator.
                String tag = data.readString();

                Parcelable.Creator<ParcelableItem> creator = ParcelableItem.CREATOR;
                ParcelableItem info = (ParcelableItem) ParcelUtil.readParcelable(data, creator);
                ParcelableItem info1 = (ParcelableItem) ParcelUtil.readParcelable(data, creator);
                // info2 is not wrapped; it only takes part in the null check below.
                ParcelableItem info2 = (ParcelableItem) ParcelUtil.readParcelable(data, creator);

                ParcelUtil.finishRead(data);
                switch (this.kind) {
                    case 0: {
                        ResultSink sink = (ResultSink) target;
                        EntityPair first;
                        EntityPair second;
                        // needs two rows, the tag and the third item; otherwise reports no result
                        try (DataHolder rows = holder) {
                            // A null holder is allowed here: rowCount becomes 0, and
                            // try-with-resources skips close on a null resource.
                            int rowCount = rows == null ? 0 : rows.h;
                            // A result is built only with at least two rows, a tag and info2. For
                            // example, a holder with one row, or a null tag, sets a null result.
                            // The break then leaves the kind switch, and the holder is closed on
                            // the way out.
                            if (rowCount < 2 || tag == null || info2 == null) {
                                sink.setResult(null);
                                break;
                            }
                            // Row 0 pairs with info and row 1 with info1. Both rows are used only
                            // inside the try block, before the holder is closed.
                            first = new EntityPair(new EntityData(new HolderRow(rows, 0)),
                                    new ContentsWrapper(info));
                            second = new EntityPair(new EntityData(new HolderRow(rows, 1)),
                                    new ContentsWrapper(info1));
                        }
                        // first and second are assigned only inside the try. The early break means
                        // both are set whenever control gets here, which Java's
                        // definite-assignment rule requires.
                        CompositeValue combined = new CompositeValue(first, tag, second, (byte) 15, false);
                        // Unlike 12004, the combined value goes in OpenResult's second slot and
                        // the first slot is null.
                        sink.setResult(new OpenResult(null, combined));
                        break;
                    }
                }
                break;
            }
            case 13001: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 13002: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 14001: {
                // createTypedArray reads a length and then that many DataHolder entries; the whole
                // array is taken before finishRead.
                DataHolder[] holderArray = data.createTypedArray(DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 15001: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }

            case 17002: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 19001: {
                int status = data.readInt();
                // The ResultParcel is read through its own CREATOR after the status int.
                ResultParcel result = (ResultParcel) ParcelUtil.readParcelable(data, ResultParcel.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 19002: {
                int status = data.readInt();
                // As in 5034, the static ParcelUtil.value is read without touching the parcel, so
                // status and flag are consecutive ints.
                int value = ParcelUtil.value;
                int flag = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 19008: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 19009: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 19010: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 20001: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 20002: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 20003: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 20004: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 20005: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 20006: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 20007: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 20008: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 20009: {
                DataHolder holder = (DataHolder) ParcelUtil.readParcelable(data, DataHolder.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 20012: {
                // Status is itself parcelable and is read through Status.CREATOR as the only
                // payload.
                Status info = (Status) ParcelUtil.readParcelable(data, Status.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 20019: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 20020: {
                int status = data.readInt();
                Bundle bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 23001: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 23002: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 23003: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 23004: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 23005: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 24002: {
                // Here the static value is read before the only parcel int and does not consume
                // it.
                int value = ParcelUtil.value;
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 25002: {
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 25003: {
                // A Status is followed by a string, in that order.
                Status info = (Status) ParcelUtil.readParcelable(data, Status.CREATOR);
                String test = data.readString();
                ParcelUtil.finishRead(data);
                break;
            }
            case 25004: {

                Status info = (Status) ParcelUtil.readParcelable(data, Status.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 25005: {
                int status = data.readInt();
                // An int status precedes a ContentDetails read through its own CREATOR.
                ContentDetails details = (ContentDetails) ParcelUtil.readParcelable(data, ContentDetails.CREATOR);
                ParcelUtil.finishRead(data);
                break;
            }
            case 25006: {
                int status = data.readInt();
                ParcelUtil.finishRead(data);
                break;
            }
            case 25007: {
                Status info = (Status) ParcelUtil.readParcelable(data, Status.CREATOR);
                String test = data.readString();
                // createStringArrayList reads the list that follows the Status and the string.
                ArrayList<String> lst = data.createStringArrayList();
                ParcelUtil.finishRead(data);
                break;
            }
            default: {
                // Unknown codes return false without writing to reply, so the caller learns the
                // code was not handled.
                return false;
            }

        }
        // Every handled code reaches this point, including codes whose branch failed the task.
        // writeNoException marks the reply as a normal return, so task failures travel only
        // through the sink, not through the reply.
        reply.writeNoException();
        return true;
    }

    public final void onDataLoaded(DataHolder err) {
    }

    public final void onStatus(int code) {
    }

    public final void onDone() {
    }

    public final void onDataAndItem(DataHolder db, ParcelableItem item) {
    }

    public final void onMultiDataLoaded(DataHolder db, String tag, ParcelableItem c, ParcelableItem m, ParcelableItem t) {
    }

    public final void onDataReceived(DataHolder db) {
    }
}
