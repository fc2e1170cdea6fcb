package com.rsa.accident.osago.sdk.internal

import java.util.concurrent.atomic.AtomicReference

/**
 * Stripes free segments across per-thread buckets. While a bucket's head holds EMPTY_SEGMENT, one
 * thread owns it, and other threads allocate or drop instead of waiting.
 */
internal object SegmentPool {
    /** The maximum number of bytes to pool. */
    const val MAX_SIZE = 64 * 1024 // 64 KiB.

    /** Singleton empty segment is used as a sentinel to indicate that a bucket is actively in use. */
    val EMPTY_SEGMENT = Segment(ByteArray(0), 0, 0, false)

    /**
     * Number of independent buckets. Threads are hashed onto the buckets so that different threads
     * usually work on different buckets, which reduces contention.
     */
    private val hashBucketCount = Integer.highestOneBit(
        Runtime.getRuntime().availableProcessors() * 2 - 1
    )

    /** One stack of free segments per bucket, each updated atomically. */
    private val hashBuckets = Array<AtomicReference<Segment?>>(hashBucketCount) {
        AtomicReference()
    }

    @JvmStatic
    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        val thread = Thread.currentThread()
        // hashBucketCount is a power of two, so the mask picks a bucket. With 4 processors, 7
        // becomes 4 and the mask is 3, so thread id 10 maps to bucket 2.
        val index = (thread.id and (hashBucketCount - 1L)).toInt()
        val bucketHead = hashBuckets[index]

        val next = bucketHead.get()
        if (next === EMPTY_SEGMENT) {
            // We're busy allocating a segment for this bucket. Drop the segment.
            return
        }

        val bucketByteCount = next?.limit ?: 0
        if (bucketByteCount >= MAX_SIZE) {
            // We're full. Drop the segment.
            return
        }

        // Hash buckets are one-way linked lists. The head's limit tracks the bucket's byte count,
        // each pooled segment counting as 8192 bytes.
        segment.next = next
        segment.pos = 0
        // Each push adds 8192, so the eighth pooled segment brings the head to 65536 and later
        // recycles are dropped.
        segment.limit = bucketByteCount + Segment.SIZE

        if (!bucketHead.compareAndSet(next, segment)) {
            // Another thread changed this bucket concurrently. Drop the segment.
            segment.next = null
        }
    }

    /**
     * Removes and returns a segment from the pool and clears it. Allocates a new segment if no segment is
     * available.
     */
    @JvmStatic
    fun take(): Segment {
        val thread = Thread.currentThread()
        val index = (thread.id and (hashBucketCount - 1L)).toInt()
        val bucketHead = hashBuckets[index]
        // Marks the bucket busy. Every branch below must set the head back, or this bucket stays
        // unusable.
        val first = bucketHead.getAndSet(EMPTY_SEGMENT)

        when {
            first === EMPTY_SEGMENT -> {
                // We encountered another thread taking from this bucket. Allocate fresh to not block.
                return Segment()
            }
            first == null -> {
                // We encountered an empty stripe. Free up this bucket so allocations aren't blocked.
                bucketHead.set(null)
                return Segment()
            }
            else -> {
                // This thread has exclusive access to the bucket. Pop!
                bucketHead.set(first.next)
                first.next = null
                // limit held the bucket's byte count while pooled, so it is reset here. pos was
                // already zeroed by recycle.
                first.limit = 0
                return first
            }
        }
    }
}
