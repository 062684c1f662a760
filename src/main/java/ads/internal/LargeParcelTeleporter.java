/*
 * Parcelable that carries a payload through a pipe instead of inside the parcel. On the first
 * write it marshals the payload to bytes and creates a pipe. It hands the write end and the bytes
 * to a task on the default executor and keeps the read end as the descriptor. The parcel then
 * holds only that descriptor, as field 2 of an object header.
 */
package ads.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.IOException;

public final class LargeParcelTeleporter extends parcelable.ParcelableBase {
	public static final Parcelable.Creator<LargeParcelTeleporter> CREATOR = new IndexedCreator(10);
	public ParcelFileDescriptor descriptor;
	public Parcelable payload;

	public LargeParcelTeleporter(ParcelFileDescriptor descriptor) {
		this.descriptor = descriptor;
		this.payload = null;
	}

	@Override  // android.os.Parcelable
	public final void writeToParcel(Parcel parcel, int flags) {
		if(this.descriptor == null) {
			Parcel payloadParcel = Parcel.obtain();
			byte[] bytes;
			try {
				this.payload.writeToParcel(payloadParcel, 0);
				bytes = payloadParcel.marshall();
			}
			finally {
				// Recycling happens in finally, so the obtained parcel goes back to the pool even
				// when the payload's writeToParcel throws.
				payloadParcel.recycle();
			}
			ParcelFileDescriptor readSide = null;
			ParcelFileDescriptor.AutoCloseOutputStream stream = null;
			try {
				ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
				stream = new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]);
				AdExecutors.DEFAULT.execute(new IndexedTask(15, stream, bytes));
				readSide = pipe[0];
			}
			catch(IOException e) {
				util.AdLog.error("Error transporting the ad response", e);
				runtime.Services.INSTANCE.errorReporter.report("LargeParcelTeleporter.pipeData.2", e);
				io.StreamUtils.closeQuietly(stream);
			}
			// After an IOException, readSide is still null, so the descriptor stays null and the
			// next write tries the pipe again.
			this.descriptor = readSide;
		}
		int header = parcelio.ParcelWriter.beginObjectHeader(parcel, 20293);
		parcelio.ParcelWriter.writeParcelable(parcel, 2, this.descriptor, flags);
		parcelio.ParcelWriter.finishObjectHeader(parcel, header);
	}
}
