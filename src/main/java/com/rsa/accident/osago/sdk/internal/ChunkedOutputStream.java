/*
 * Writes an HTTP body with chunked transfer coding. Each chunk is a hex length line, the data,
 * then an empty line, and close ends the body with a "0" line and an empty line. Small writes
 * collect in a 2048-byte buffer, and larger ones go out at once as a single chunk together with
 * whatever is buffered.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.io.SessionOutputBuffer;

import java.io.IOException;
import java.io.OutputStream;

public final class ChunkedOutputStream extends OutputStream {
    public final SessionOutputBuffer sink;
    public final byte[]   buffer;
    public       int      count;
    public       boolean  terminated;
    public       boolean  closed;

    public ChunkedOutputStream(SessionOutputBuffer sink) {
        this.count = 0;
        this.terminated = false;
        this.closed = false;
        // No chunk is larger than the buffer, except a write that spills over it.
        this.buffer = new byte[2048];
        this.sink = sink;
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        this.write(buffer, 0, buffer.length);
    }

    @Override
    public void write(int oneByte) throws IOException {
        if (closed) {
            throw new IOException("Attempted write to closed stream.");
        }
        this.buffer[count++] = (byte) oneByte;
        // A full buffer is sent at once, so count never stays at 2048 between calls.
        if (count == buffer.length && count > 0) {
            sink.writeLine(Integer.toHexString(count));
            sink.write(this.buffer, 0, count);
            sink.writeLine("");
            count = 0;
        }
    }

    @Override
    public void write(byte[] buffer,
                      int offset,
                      int length) throws IOException {
        if (closed) {
            throw new IOException("Attempted write to closed stream.");
        }
        // The buffered bytes and the new ones become one chunk. For example, count 2000 plus
        // length 100 gives a chunk headed "834", which is 2100 in hex.
        if (length >= (this.buffer.length - count)) {
            sink.writeLine(Integer.toHexString(count + length));
            sink.write(this.buffer, 0, count);
            sink.write(buffer, offset, length);
            sink.writeLine("");
            count = 0;
        } else {
            System.arraycopy(buffer, offset, this.buffer, count, length);
            count += length;
        }
    }

    @Override
    public void flush() throws IOException {
        if (count > 0) {
            sink.writeLine(Integer.toHexString(count));
            sink.write(buffer, 0, count);
            sink.writeLine("");
            count = 0;
        }
        sink.flush();
    }

    @Override
    public void close() throws IOException {
        // Closing twice writes nothing more. terminated also stops a second end-of-body marker.
        if (!closed) {
            closed = true;
            if (!terminated) {
                if (count > 0) {
                    sink.writeLine(Integer.toHexString(count));
                    sink.write(buffer, 0, count);
                    sink.writeLine("");
                    count = 0;
                }
                sink.writeLine("0");
                sink.writeLine("");
                terminated = true;
            }
            sink.flush();
        }
    }
}
