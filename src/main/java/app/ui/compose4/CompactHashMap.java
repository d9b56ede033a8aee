/*
 * Implements a map that stores entries densely in parallel keys and values arrays, plus a bucket
 * table of 1-based entry indices where 0 marks an empty bucket. Colliding entries are chained
 * through hashLinks words: each word holds the entry's hash bits above the mask and, below the
 * mask, the next entry's 1-based index, with 0 ending the chain. Arrays are allocated on the first
 * put from the expected size in tableMetadata. New entries are appended at slot elementCount, and
 * a removal moves the last entry into the freed slot. A chain of nine or more entries copies
 * everything into a LinkedHashMap held in table, after which put, get, remove, the contains
 * checks, size and clear use that map.
 */
package app.ui.compose4;

import x7.ValuesView;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {
    /**
     * Null until the first put; then a byte[], short[] or int[] bucket table from
     * HashTables.newTable, or a LinkedHashMap after the switch.
     */
    public transient Object table;
	/**
	 * Per entry: the hash bits above the mask, OR'd with the 1-based index of the next entry in
	 * the same bucket.
	 */
	public transient int[] hashLinks;
	/**
	 * Used slots are 0 to elementCount-1 here and in values; slots cleared by remove or clear are
	 * set to null.
	 */
	public transient Object[] keys;
	public transient Object[] values;
	/**
	 * Sentinel that lets removeInternal tell a missing key apart from a key mapped to null.
	 */
	public static final Object ABSENT = new Object();
    // Expected size until the arrays are allocated; afterwards the low 5 bits hold log2 of the
    // table size and the upper bits a modification count
    public transient int tableMetadata = Math.min(Math.max(12, 1), 1073741823);
    /**
     * Entry count in array mode only; size() asks the backing map once one is in use.
     */
    public transient int elementCount;
    /**
     * Views are made on first request and then reused.
     */
    public transient FieldType keySetView;
    public transient FieldType entrySetView;
    public transient ValuesView valuesView;

    /**
     * Returns the whole word, size bits included; appends and removals add 32, so iterators can
     * detect a change by comparing it.
     */
    public static int getModCount(final CompactHashMap map) {
        return map.tableMetadata;
    }

    /**
     * Post-decrement: the count before it is lowered is returned.
     */
    public static int getAndDecrementElementCount(final CompactHashMap map) {
        return map.elementCount--;
    }

    public static int indexOfKey(final CompactHashMap map, final Object key) {
        return map.findIndex(key);
    }

    public static int hashMaskOf(final CompactHashMap map) {
        return map.hashMask();
    }

    /**
     * These accessors throw NullPointerException through requireNonNull when the arrays are null,
     * as before the first put or after the switch to a LinkedHashMap.
     */
    public static Object keyAt(final CompactHashMap map, final int index) {
        final Object[] keys = map.keys;
        Objects.requireNonNull(keys);
        return keys[index];
    }

    public static Object removeEntry(final CompactHashMap map, final Object key) {
        return map.removeInternal(key);
    }

    public static Object absentMarker() {
        return ABSENT;
    }

    public static Object valueAt(final CompactHashMap map, final int index) {
        final Object[] values = map.values;
        Objects.requireNonNull(values);
        return values[index];
    }

    public static Object tableOf(final CompactHashMap map) {
        final Object table = map.table;
        Objects.requireNonNull(table);
        return table;
    }

    public static void setValueAt(final CompactHashMap map, final int index, final Object value) {
        final Object[] values = map.values;
        Objects.requireNonNull(values);
        values[index] = value;
    }

    public static int[] hashLinksOf(final CompactHashMap map) {
        final int[] hashLinks = map.hashLinks;
        Objects.requireNonNull(hashLinks);
        return hashLinks;
    }

    public static Object[] keysOf(final CompactHashMap map) {
        final Object[] keys = map.keys;
        Objects.requireNonNull(keys);
        return keys;
    }

    public static Object[] valuesOf(final CompactHashMap map) {
        final Object[] values = map.values;
        Objects.requireNonNull(values);
        return values;
    }
    
	/**
	 * Non-null only after the switch; callers test it first because the arrays are null at that
	 * point.
	 */
	public final Map backingMap() {
    	Object o = this.table;
    	return o instanceof Map ? (Map)o: null;
   	}
    
    @Override
    public void clear() {
    	// With nothing allocated, there is nothing to clear.
    	if (this.isUninitialized()) {
    		return;
    	}

    	this.tableMetadata += 32;
    	Map backingMap = this.backingMap();
    	if (backingMap != null) {
    		// Goes back to the unallocated state, using the size read before clearing (at least 3)
    		// as the expected size, so the next put builds arrays again.
    		this.tableMetadata = Math.min(Math.max(this.size(), 3), 1073741823);
    		backingMap.clear();
    		this.table = null;
    		this.elementCount = 0;
    	} else {
    		// Array mode keeps its capacity and table size; only the used slots are nulled so old
    		// keys and values can be collected, then every bucket and link is zeroed.
    		Arrays.fill(this.keys, 0, this.elementCount, (Object)null);
    	    Arrays.fill(this.values, 0, this.elementCount, (Object)null);
	        Object o = this.table;
	        Objects.requireNonNull(o);
	        // The element type of the table depends on the size passed to newTable, so each kind
	        // is filled separately.
	        if (o instanceof byte[]) {
	          Arrays.fill((byte[]) o, (byte) 0);
	        } else if (o instanceof short[]) {
	          Arrays.fill((short[]) o, (short) 0);
	        } else {
	          Arrays.fill((int[]) o, 0);
	        }
	        Arrays.fill(this.hashLinks, 0, this.elementCount, 0);
	        this.elementCount = 0;
    	}
    }
    
    @Override
    public boolean containsKey(Object key) {
    	// In array mode any slot index other than -1 counts as a hit, so keys mapped to null are
    	// found.
    	Map backingMap = this.backingMap();
    	return backingMap != null ? backingMap.containsKey(key) : this.findIndex(key) != -1;
    }
    
    @Override
    public boolean containsValue(Object value) {
    	Map backingMap = this.backingMap();
        if (backingMap != null) {
          return backingMap.containsValue(value);
        }
        // Linear scan of the used slots, because values are not hashed.
        for (int i = 0; i < this.elementCount; ++i) {
            if (Objects2.equal(value, this.values[i])) {
	          return true;
	        }
	    }
	    return false;
    }
    
    @Override
	public Set entrySet() {
	    FieldType entrySetView = this.entrySetView;
	    if (entrySetView == null) {
	        entrySetView = new FieldType(this, 0);
	        this.entrySetView = entrySetView;
	    }

        return entrySetView;
    }
    
    public final boolean isUninitialized() {
        return this.table == null;
    }
    
    public final int hashMask() {
        // Low five bits are log2 of the table size, so 4 gives mask 15; before allocation those
        // bits hold part of the expected size (12 would give 4095), so callers check
        // isUninitialized first.
        return (1 << (this.tableMetadata & 0x1F)) - 1;
    }
    
    /**
     * Returns the key's slot or -1. The bucket picked by the low hash bits holds the chain head's
     * 1-based index, and each entry's stored high bits are compared before the more costly equals.
     */
    public final int findIndex(final Object o) {
        if (this.isUninitialized()) {
            return -1;
        }
        final int a = Hashing.hash(o);
        final int hashMask = this.hashMask();
        int n = HashTables.tableGet(a & hashMask, this.table);
        if (n == 0) {
            return -1;
        }
        // Only the hash bits above the mask are kept, since these are what each hashLinks word
        // stores next to its link.
        final int n2 = a & ~hashMask;
        do {
            final int n3 = n - 1;
            final int n4 = this.hashLinks[n3];
            if ((n4 & ~hashMask) == n2 && Objects2.equal(o, this.keys[n3])) {
                return n3;
            }
            // The link bits name the next entry's 1-based index; 0 ends the chain.
            n = (n4 & hashMask);
        } while (n != 0);
        return -1;
    }
    
    /**
     * Rebuilds the table at size n2 from old mask n and returns the new mask. If n4 (the current
     * count) is non-zero, slot n4 is first made head of the bucket for hash n3. Each old chain is
     * then pushed onto the front of its new buckets, so that pre-placed entry ends last and put
     * sets its link.
     */
    public final int resizeTable(int n, final int n2, final int n3, final int n4) {
        final Object c = HashTables.newTable(n2);
        final int n5 = n2 - 1;
        if (n4 != 0) {
            HashTables.tableSet(n3 & n5, n4 + 1, c);
        }
        final Object table = this.table;
        Objects.requireNonNull(table);
        final int[] hashLinks = this.hashLinks;
        for (int i = 0; i <= n; ++i) {
            int b;
            for (int j = HashTables.tableGet(i, this.table); j != 0; j = (b & n)) {
                final int n6 = j - 1;
                b = hashLinks[n6];
                // Rebuilds the low hash from the stored high bits plus the old bucket i: old mask
                // 15, bucket 3 and stored 0x50 give 0x53, which goes to bucket 0x13 under mask 63.
                final int n7 = (b & ~n) | i;
                final int n8 = n7 & n5;
                final int b2 = HashTables.tableGet(n8, c);
                HashTables.tableSet(n8, j, c);
                // Stores the hash bits above the new mask and links to the bucket's previous head.
                hashLinks[n6] = ((n7 & ~n5) | (b2 & n5));
            }
        }
        this.table = c;
        // Writes log2 of the new size into the low five bits and keeps the modification count;
        // mask 63 has 26 leading zeros, which gives 6.
        this.tableMetadata = ((this.tableMetadata & ~31) | (32 - Integer.numberOfLeadingZeros(n5) & 0x1F));
        return n5;
    }
    
    @Override
	public Object get(Object obj) {
    	Map backingMap = this.backingMap();
    	if (backingMap != null) {
            return backingMap.get(obj);
        }
        final int index = this.findIndex(obj);
        // A missing key and a key mapped to null both return null here; containsKey tells them
        // apart.
        return (index == -1) ? null : this.values[index];
    }
   
    @Override
	public Set keySet() {
    	FieldType keySetView = this.keySetView;
        if (keySetView == null) {
            keySetView = new FieldType(this, 1);
            this.keySetView = keySetView;
        }
    	
    	return keySetView;	
    }
    
    /**
     * Array-mode removal that returns the old value, or ABSENT when nothing is allocated or the
     * key is missing, so a stored null still counts as found.
     */
    public final Object removeInternal(final Object key) {
        if (this.isUninitialized()) {
            return ABSENT;
        }
        final int hashMask = this.hashMask();
        final Object table = this.table;
        Objects.requireNonNull(table);
        final int[] hashLinks = this.hashLinks;
        Objects.requireNonNull(hashLinks);
        final Object[] keys = this.keys;
        Objects.requireNonNull(keys);
        // The result is used as the removed entry's slot, or -1 when the key is missing; the value
        // is read from values before that slot is refilled.
        final int a = HashTables.remove(key, (Object)null, hashMask, table, hashLinks, keys, (Object[])null);
        if (a == -1) {
            return ABSENT;
        }
        final Object value = this.values[a];
        // compactRemove reads size() to find the last slot, so elementCount may only be lowered
        // after it returns.
        this.compactRemove(a, hashMask);
        --this.elementCount;
        this.tableMetadata += 32;
        return value;
    }
    
    @Override
	public Object remove(final Object obj) {
        final Map backingMap = this.backingMap();
        if (backingMap != null) {
            return backingMap.remove(obj);
        }
        final Object remove = this.removeInternal(obj);
        return (remove == ABSENT) ? null : remove;
    }

    @Override
	public int size() {
        final Map backingMap = this.backingMap();
        return (backingMap != null) ? backingMap.size() : this.elementCount;
    }

    @Override
	public boolean isEmpty() {
        return this.size() == 0;
    }
    
    /**
     * Fills slot n with the last entry, then points the single link that named the last entry
     * (value size) at n+1, whether that link is a bucket head or a predecessor's word. With 5
     * entries, removing slot 1 moves slot 4 there, and the link holding 5 becomes 2.
     */
    public final void compactRemove(int n, final int n2) {
        final Object table = this.table;
        Objects.requireNonNull(table);
        final int[] hashLinks = this.hashLinks;
        Objects.requireNonNull(hashLinks);
        final Object[] keys = this.keys;
        Objects.requireNonNull(keys);
        final Object[] values = this.values;
        Objects.requireNonNull(values);
        final int size = this.size();
        final int n3 = size - 1;
        if (n < n3) {
            final Object value = keys[n] = keys[n3];
            values[n] = values[n3];
            keys[n3] = null;
            values[n3] = null;
            hashLinks[n] = hashLinks[n3];
            hashLinks[n3] = 0;
            final int n4 = Hashing.hash(value) & n2;
            final int b = HashTables.tableGet(n4, table);
            // The moved entry heads its bucket, so only the table needs the new index.
            if (b == size) {
                HashTables.tableSet(n4, n + 1, table);
                return;
            }
            int n5 = b;
            int i;
            // Walks to the predecessor whose link names the old last slot; one exists because the
            // moved entry sits further down this bucket's chain.
            do {
                i = n5 - 1;
                n5 = hashLinks[i];
            } while ((n5 & n2) != size);
            // Keeps the predecessor's high hash bits and replaces only its link.
            hashLinks[i] = ((n5 & ~n2) | (n + 1 & n2));
        }
        else {
            // When the removed entry is already last, clearing its slot is enough.
            keys[n] = null;
            values[n] = null;
            hashLinks[n] = 0;
        }
    }
    
    /**
     * Returns the previous value, or null for a new key; a new entry becomes a bucket head or is
     * added after a chain's tail, and it is written at slot elementCount.
     */
    @Override
	public Object put(Object keyAt, Object valueAt) {
        if (this.isUninitialized()) {
            if (!this.isUninitialized()) {
                throw new IllegalStateException("Arrays already allocated");
            }
            // The table becomes the power of two above the expected size, at least 4: 12 gives max
            // 13, highest bit 8, a table of 16 and mask 15.
            final int n = this.tableMetadata;
            final int max = Math.max(n + 1, 2);
            int highestOneBit = Integer.highestOneBit(max);
            if (max > (int)(1.0 * highestOneBit)) {
                final int n2 = highestOneBit << 1;
                int n3;
                if (n2 > 0) {
                    n3 = highestOneBit << 1;
                } else {
                    n3 = 1073741824;
                }
                highestOneBit = n3;
            }
            final int max2 = Math.max(4, highestOneBit);
            this.table = HashTables.newTable(max2);
            // Stores log2 of the table size in the low five bits, which is 4 for a table of 16.
            this.tableMetadata = ((this.tableMetadata & ~31) | 32 - Integer.numberOfLeadingZeros(max2 - 1) & 31);
            // The arrays hold exactly the expected number of entries and grow further down when
            // full.
            this.hashLinks = new int[n];
            this.keys = new Object[n];
            this.values = new Object[n];
        }
        boolean b = true;
        final Map backingMap = this.backingMap();
        if (backingMap != null) {
            return backingMap.put(keyAt, valueAt);
        }
        final int[] hashLinks = this.hashLinks;
        Objects.requireNonNull(hashLinks);
        final Object[] keys = this.keys;
        Objects.requireNonNull(keys);
        final Object[] values = this.values;
        Objects.requireNonNull(values);
        final int elementCount = this.elementCount;
        // n4 is the count after adding, and also the 1-based index that links will use for the new
        // entry.
        final int n4 = elementCount + 1;
        final int a = Hashing.hash(keyAt);
        final int hashMask = this.hashMask();
        int b2 = a & hashMask;
        final Object table = this.table;
        Objects.requireNonNull(table);
        final int b3 = HashTables.tableGet(b2, table);
        if (b3 == 0) {
            // Growth happens when the count would exceed the mask, which keeps every 1-based index
            // inside the link bits; with mask 15 it happens on adding the 16th entry.
            if (n4 <= hashMask) {
                b = false;
            }
            if (b) {
                final int n5 = hashMask + 1;
                int n6;
                // Tables with mask below 32 quadruple and larger ones double: mask 15 gives 64
                // buckets, mask 63 gives 128.
                if (hashMask < 32) {
                    n6 = 4;
                } else {
                    n6 = 2;
                }
                b2 = this.resizeTable(hashMask, n5 * n6, a, elementCount);
            }
            else {
                final Object table2 = this.table;
                Objects.requireNonNull(table2);
                HashTables.tableSet(b2, n4, table2);
                // b2 carries the mask that later splits the new entry's word.
                b2 = hashMask;
            }
        }
        else {
            // The bucket is occupied, so the chain is walked; if the key is present, its value is
            // replaced in place and neither elementCount nor the modification word changes.
            final int n7 = ~hashMask;
            final int n8 = a & n7;
            int n9 = b3;
            int n10 = 0;
            int b4;
            int n11;
            int n12;
            do {
                b4 = n9 - 1;
                n9 = hashLinks[b4];
                n11 = n9 & n7;
                n12 = n10 + 1;
                if (n11 == n8 && Objects2.equal(keyAt, keys[b4])) {
                    final Object oldValue = values[b4];
                    values[b4] = valueAt;
                    return oldValue;
                }
                n9 &= hashMask;
                n10 = n12;
            } while (n9 != 0);
            // After the loop b4 is the chain's tail and n12 is the chain length.
            b2 = hashMask;
            // Too many collisions in one bucket: switch to a LinkedHashMap backing
            if (n12 >= 9) {
                final int n13 = this.hashMask();
                // Copies the entries in slot order into a LinkedHashMap sized to the table with
                // load factor 1, then drops the arrays so that backingMap() returns it from now
                // on.
                final LinkedHashMap<Object, Object> linkedHashMap = new LinkedHashMap<Object, Object>(n13 + 1, 1.0f);
                int n14 = 0;
                if (this.isEmpty()) {
                    n14 = -1;
                }
                while (n14 >= 0) {
                    final Object[] keys2 = this.keys;
                    Objects.requireNonNull(keys2);
                    final Object key = keys2[n14];
                    final Object[] values2 = this.values;
                    Objects.requireNonNull(values2);
                    linkedHashMap.put(key, values2[n14]);
                    final int n15 = n14 + 1;
                    if (n15 < this.elementCount) {
                        n14 = n15;
                    }
                    else {
                        n14 = -1;
                    }
                }
                this.table = linkedHashMap;
                this.hashLinks = null;
                this.keys = null;
                this.values = null;
                // The switch is counted as a structural change, so open iterators see a different
                // word.
                this.tableMetadata += 32;
                return linkedHashMap.put(keyAt, valueAt);
            }
            if (n4 > hashMask) {
                final int n16 = hashMask + 1;
                int n17;
                if (hashMask < 32) {
                    n17 = 4;
                }
                else {
                    n17 = 2;
                }
                b2 = this.resizeTable(hashMask, n16 * n17, a, elementCount);
            }
            else {
                // Adds the new entry after the tail by writing its 1-based index into the tail's
                // link bits, keeping the tail's high bits.
                hashLinks[b4] = ((n4 & hashMask) | n11);
                b2 = hashMask;
            }
        }
        final int[] hashLinks2 = this.hashLinks;
        Objects.requireNonNull(hashLinks2);
        final int length = hashLinks2.length;
        if (n4 > length) {
            // The arrays grow by half, forced odd and capped at 1073741823, so 12 slots become 19.
            final int min = Math.min(1073741823, (length + Math.max(1, length >>> 1)) | 0x1);
            if (min != length) {
                this.hashLinks = Arrays.copyOf(this.hashLinks, min);
                this.keys = Arrays.copyOf(this.keys, min);
                this.values = Arrays.copyOf(this.values, min);
            }
        }
        final int[] hashLinks3 = this.hashLinks;
        Objects.requireNonNull(hashLinks3);
        // The new entry's word gets the hash bits above the final mask and link 0, which makes it
        // last in its chain.
        hashLinks3[elementCount] = (a & ~b2);
        final Object[] keys3 = this.keys;
        Objects.requireNonNull(keys3);
        keys3[elementCount] = keyAt;
        final Object[] values3 = this.values;
        Objects.requireNonNull(values3);
        values3[elementCount] = valueAt;
        this.elementCount = n4;
        this.tableMetadata += 32;
        return null;
    }

    @Override
    public Collection values() {
        ValuesView valuesView = this.valuesView;
        if (valuesView == null) {
            valuesView = new ValuesView(this, 2);
            this.valuesView = valuesView;
        }
        return valuesView;
    }

    /**
     * Writes the count, then each key followed by its value, in slot order or the backing map's
     * order; defaultWriteObject skips the transient fields.
     */
    private void writeObject(final ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeInt(this.size());
        final Map backingMap = this.backingMap();
        if (backingMap != null) {
            for (final Object o : backingMap.entrySet()) {
                final Map.Entry entry = (Map.Entry) o;
                stream.writeObject(entry.getKey());
                stream.writeObject(entry.getValue());
            }
        } else {
            for (int i = 0; i < this.elementCount; ++i) {
                stream.writeObject(this.keys[i]);
                stream.writeObject(this.values[i]);
            }
        }
    }

    private void readObject(final ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        final int count = stream.readInt();
        // Deserialization does not run this class's field initializers, so the expected size is
        // set here; using the count (at least 1) makes the arrays hold every entry without
        // growing.
        this.tableMetadata = Math.min(Math.max(count, 1), 1073741823);
        for (int i = 0; i < count; ++i) {
            final Object key = stream.readObject();
            final Object value = stream.readObject();
            this.put(key, value);
        }
    }
}
