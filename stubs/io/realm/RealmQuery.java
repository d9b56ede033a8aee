// Stand-in for Realm Java's io.realm.RealmQuery (in-memory Realm engine stand-in): conditions on
// field names (dotted names follow links; a list link matches when one of its elements does),
// groups, or/not, then sort, distinct and limit in the order they were asked for.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    final BaseRealm realm;
    final Class<E> clazz;
    private final Supplier<List<Object>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<UnaryOperator<List<Object>>> ordering = new ArrayList<>();

    /** Conditions joined by and; and-runs joined by or (and binds tighter, as in Realm). */
    private static final class Group {
        final List<List<Predicate<Object>>> anyOf = new ArrayList<>();
        final boolean negated;
        boolean notNext;

        Group(boolean negated) {
            this.negated = negated;
            anyOf.add(new ArrayList<>());
        }

        Predicate<Object> build() {
            Predicate<Object> p = o -> {
                for (List<Predicate<Object>> all : anyOf) {
                    boolean ok = true;
                    for (Predicate<Object> c : all) if (!c.test(o)) { ok = false; break; }
                    if (ok) return true;
                }
                return false;
            };
            return negated ? p.negate() : p;
        }
    }

    RealmQuery(BaseRealm realm, Class<E> clazz, Supplier<List<Object>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group(false));
    }

    static <E> RealmQuery<E> of(BaseRealm realm, Class<E> clazz) {
        return new RealmQuery<>(realm, clazz, () -> realm.store.rows(clazz));
    }

    public Realm getRealm() { return (Realm) realm; }

    public boolean isValid() { return realm != null && !realm.isClosed(); }

    public String getTypeQueried() { return clazz.getSimpleName(); }

    // ---- building ----

    private RealmQuery<E> add(Predicate<Object> condition) {
        Group g = groups.peek();
        if (g.notNext) {
            condition = condition.negate();
            g.notNext = false;
        }
        g.anyOf.get(g.anyOf.size() - 1).add(condition);
        return this;
    }

    /** A condition on the values that fieldName reaches; true when one of them passes. */
    private RealmQuery<E> onField(String fieldName, boolean spreadLast, Predicate<Object> test) {
        MemoryStore.resolve(clazz, fieldName);
        return add(o -> {
            for (Object v : MemoryStore.values(o, fieldName, spreadLast)) if (test.test(v)) return true;
            return false;
        });
    }

    public RealmQuery<E> beginGroup() {
        Group parent = groups.peek();
        boolean negated = parent.notNext;
        parent.notNext = false;
        groups.push(new Group(negated));
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() without a beginGroup()");
        Group g = groups.pop();
        groups.peek().anyOf.get(groups.peek().anyOf.size() - 1).add(g.build());
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().anyOf.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() { return this; }

    public RealmQuery<E> not() {
        groups.peek().notNext = true;
        return this;
    }

    // equalTo / notEqualTo

    private RealmQuery<E> equal(String fieldName, Object value, Case casing) {
        return onField(fieldName, true, v -> same(v, value, casing));
    }

    private RealmQuery<E> notEqual(String fieldName, Object value, Case casing) {
        return onField(fieldName, true, v -> !same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return equal(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) { return equal(fieldName, value, casing); }
    public RealmQuery<E> equalTo(String fieldName, Byte value) { return equal(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, byte[] value) { return equal(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Short value) { return equal(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Integer value) { return equal(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Long value) { return equal(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Double value) { return equal(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Float value) { return equal(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return equal(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Date value) { return equal(fieldName, value, Case.SENSITIVE); }

    public RealmQuery<E> notEqualTo(String fieldName, String value) { return notEqual(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) { return notEqual(fieldName, value, casing); }
    public RealmQuery<E> notEqualTo(String fieldName, Byte value) { return notEqual(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, byte[] value) { return notEqual(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Short value) { return notEqual(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Integer value) { return notEqual(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Long value) { return notEqual(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Double value) { return notEqual(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Float value) { return notEqual(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) { return notEqual(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Date value) { return notEqual(fieldName, value, Case.SENSITIVE); }

    // in

    private RealmQuery<E> oneOf(String fieldName, Object[] values, Case casing) {
        if (values == null || values.length == 0) {
            MemoryStore.resolve(clazz, fieldName);
            return add(o -> false);
        }
        Object[] copy = values.clone();
        return onField(fieldName, true, v -> {
            for (Object value : copy) if (same(v, value, casing)) return true;
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) { return oneOf(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, String[] values, Case casing) { return oneOf(fieldName, values, casing); }
    public RealmQuery<E> in(String fieldName, Byte[] values) { return oneOf(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Short[] values) { return oneOf(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Integer[] values) { return oneOf(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Long[] values) { return oneOf(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Double[] values) { return oneOf(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Float[] values) { return oneOf(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Boolean[] values) { return oneOf(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Date[] values) { return oneOf(fieldName, values, Case.SENSITIVE); }

    // ordering comparisons (numbers and dates)

    private RealmQuery<E> compared(String fieldName, Object value, Predicate<Integer> accept) {
        return onField(fieldName, true, v -> v != null && value != null && accept.test(compare(v, value)));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) { return compared(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, long value) { return compared(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, double value) { return compared(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, float value) { return compared(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, Date value) { return compared(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) { return compared(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) { return compared(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) { return compared(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) { return compared(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) { return compared(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> lessThan(String fieldName, int value) { return compared(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, long value) { return compared(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, double value) { return compared(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, float value) { return compared(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, Date value) { return compared(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) { return compared(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) { return compared(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) { return compared(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) { return compared(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) { return compared(fieldName, value, c -> c <= 0); }

    private RealmQuery<E> within(String fieldName, Object from, Object to) {
        return onField(fieldName, true, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, int from, int to) { return within(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, long from, long to) { return within(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, double from, double to) { return within(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, float from, float to) { return within(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, Date from, Date to) { return within(fieldName, from, to); }

    // null and empty

    public RealmQuery<E> isNull(String fieldName) { return onField(fieldName, false, v -> v == null); }

    public RealmQuery<E> isNotNull(String fieldName) { return onField(fieldName, false, v -> v != null); }

    public RealmQuery<E> isEmpty(String fieldName) { return onField(fieldName, false, RealmQuery::empty); }

    public RealmQuery<E> isNotEmpty(String fieldName) { return onField(fieldName, false, v -> !empty(v)); }

    private static boolean empty(Object v) {
        if (v instanceof String) return ((String) v).isEmpty();
        if (v instanceof byte[]) return ((byte[]) v).length == 0;
        if (v instanceof Collection) return ((Collection<?>) v).isEmpty();
        if (v instanceof java.util.Map) return ((java.util.Map<?, ?>) v).isEmpty();
        return false;
    }

    // strings

    private RealmQuery<E> text(String fieldName, String value, Case casing, Predicate<String[]> match) {
        if (value == null) throw new IllegalArgumentException("Non-null value required.");
        return onField(fieldName, true, v -> {
            if (!(v instanceof String)) return false;
            String s = (String) v;
            String t = value;
            if (casing == Case.INSENSITIVE) {
                s = s.toLowerCase(Locale.ROOT);
                t = t.toLowerCase(Locale.ROOT);
            }
            return match.test(new String[]{s, t});
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) { return contains(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> contains(String fieldName, String value, Case casing) { return text(fieldName, value, casing, p -> p[0].contains(p[1])); }
    public RealmQuery<E> beginsWith(String fieldName, String value) { return beginsWith(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) { return text(fieldName, value, casing, p -> p[0].startsWith(p[1])); }
    public RealmQuery<E> endsWith(String fieldName, String value) { return endsWith(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) { return text(fieldName, value, casing, p -> p[0].endsWith(p[1])); }
    public RealmQuery<E> like(String fieldName, String value) { return like(fieldName, value, Case.SENSITIVE); }

    /** '*' matches any run of characters, '?' any one character. */
    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, p -> {
            StringBuilder re = new StringBuilder();
            for (char ch : p[1].toCharArray()) {
                if (ch == '*') re.append(".*");
                else if (ch == '?') re.append('.');
                else re.append(Pattern.quote(String.valueOf(ch)));
            }
            return Pattern.compile(re.toString(), Pattern.DOTALL).matcher(p[0]).matches();
        });
    }

    // ---- sort, distinct, limit ----

    public RealmQuery<E> sort(String fieldName) { return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING}); }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) { return sort(new String[]{fieldName}, new Sort[]{sortOrder}); }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String f : fieldNames) MemoryStore.resolve(clazz, f);
        Comparator<Object> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            String f = fieldNames[i];
            Comparator<Object> c = (a, b) -> compareForSort(first(a, f), first(b, f));
            if (sortOrders[i] == Sort.DESCENDING) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        final Comparator<Object> byFields = order;
        ordering.add(rows -> {
            List<Object> sorted = new ArrayList<>(rows);
            sorted.sort(byFields);
            return sorted;
        });
        return this;
    }

    public RealmQuery<E> distinct(String fieldName, String... remainingFieldNames) {
        List<String> names = new ArrayList<>();
        names.add(fieldName);
        names.addAll(Arrays.asList(remainingFieldNames));
        for (String f : names) MemoryStore.resolve(clazz, f);
        ordering.add(rows -> {
            Set<List<Object>> seen = new HashSet<>();
            List<Object> out = new ArrayList<>();
            for (Object row : rows) {
                List<Object> key = new ArrayList<>();
                for (String f : names) key.add(keyOf(first(row, f)));
                if (seen.add(key)) out.add(row);
            }
            return out;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        ordering.add(rows -> rows.size() <= limit ? rows : new ArrayList<>(rows.subList(0, (int) limit)));
        return this;
    }

    // ---- running it ----

    /** The matching objects now, in order. */
    List<Object> run() {
        if (realm != null) realm.checkIfValid();
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing right-parenthesis, 'endGroup()' in query.");
        Predicate<Object> where = groups.peek().build();
        List<Object> rows = new ArrayList<>();
        for (Object row : source.get()) if (where.test(row)) rows.add(row);
        for (UnaryOperator<List<Object>> step : ordering) rows = step.apply(rows);
        return rows;
    }

    public RealmResults<E> findAll() { return new RealmResults<>(this); }

    /**
     * The query runs at once on the calling thread, unlike Realm, which runs it in the background
     * and first hands back results that are not loaded yet.
     */
    public RealmResults<E> findAllAsync() { return findAll(); }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Object> rows = run();
        return rows.isEmpty() ? null : (E) rows.get(0);
    }

    /**
     * Gives null when nothing matches, unlike Realm, which returns a placeholder object that later
     * loads or proves invalid.
     */
    public E findFirstAsync() { return findFirst(); }

    public long count() { return run().size(); }

    /**
     * Values that are not Numbers are skipped, so a String or Date field sums to 0.0 here, unlike
     * Realm, which throws IllegalArgumentException for a non-numeric field.
     */
    public Number sum(String fieldName) { return sumOf(run(), MemoryStore.resolve(clazz, fieldName), fieldName); }

    /**
     * A non-numeric field averages to 0.0 here, since no value is counted, unlike Realm, which
     * throws IllegalArgumentException for such a field.
     */
    public double average(String fieldName) { return averageOf(run(), MemoryStore.resolve(clazz, fieldName), fieldName); }

    public Number min(String fieldName) { return extremeOf(run(), MemoryStore.resolve(clazz, fieldName), fieldName, -1); }

    public Number max(String fieldName) { return extremeOf(run(), MemoryStore.resolve(clazz, fieldName), fieldName, 1); }

    public Date minimumDate(String fieldName) { MemoryStore.resolve(clazz, fieldName); return (Date) extremeOfValue(run(), fieldName, -1); }

    public Date maximumDate(String fieldName) { MemoryStore.resolve(clazz, fieldName); return (Date) extremeOfValue(run(), fieldName, 1); }

    // ---- shared with RealmResults ----

    private static boolean integral(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class;
    }

    static Number sumOf(List<Object> rows, Field f, String fieldName) {
        boolean whole = integral(f.getType());
        long l = 0;
        double d = 0;
        for (Object row : rows) for (Object v : MemoryStore.values(row, fieldName, true)) {
            if (v instanceof Number) {
                l += ((Number) v).longValue();
                d += ((Number) v).doubleValue();
            }
        }
        return whole ? (Number) l : (Number) d;
    }

    static double averageOf(List<Object> rows, Field f, String fieldName) {
        double total = 0;
        int n = 0;
        for (Object row : rows) for (Object v : MemoryStore.values(row, fieldName, true)) {
            if (v instanceof Number) {
                total += ((Number) v).doubleValue();
                n++;
            }
        }
        return n == 0 ? 0.0 : total / n;
    }

    /** The smallest (sign -1) or largest (sign 1) value; Long for whole-number fields, null if none. */
    static Object extremeOfValue(List<Object> rows, String fieldName, int sign) {
        Object best = null;
        for (Object row : rows) for (Object v : MemoryStore.values(row, fieldName, true)) {
            if (v == null) continue;
            if (best == null || Integer.signum(compare(v, best)) == sign) best = v;
        }
        return best;
    }

    static Number extremeOf(List<Object> rows, Field f, String fieldName, int sign) {
        Object best = extremeOfValue(rows, fieldName, sign);
        if (best instanceof Number && integral(f.getType())) return ((Number) best).longValue();
        if (best instanceof Date) throw new IllegalArgumentException("Use minimumDate/maximumDate for the Date field '" + fieldName + "'.");
        return (Number) best;
    }

    private static Object first(Object row, String path) {
        List<Object> v = MemoryStore.values(row, path, true);
        return v.isEmpty() ? null : v.get(0);
    }

    private static Object keyOf(Object v) {
        if (v instanceof Number && !(v instanceof Double || v instanceof Float)) return ((Number) v).longValue();
        if (v instanceof byte[]) return Arrays.toString((byte[]) v);
        return v;
    }

    /** Realm's equality: numbers by value whatever their boxing, strings with or without case. */
    static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof String && b instanceof String) {
            return casing == Case.INSENSITIVE ? ((String) a).equalsIgnoreCase((String) b) : a.equals(b);
        }
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        throw new IllegalArgumentException("Cannot compare " + a.getClass().getSimpleName() + " with " + b.getClass().getSimpleName());
    }

    /** Nulls first; strings by letter, upper case before lower case for the same letter. */
    private static int compareForSort(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof String && b instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        return compare(a, b);
    }
}
