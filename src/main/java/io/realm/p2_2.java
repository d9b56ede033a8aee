/*
 * Declares paired get and set accessors for thirteen properties: eight String, two boolean and
 * three int. Each setter takes the type its getter returns, so an implementation holds one value
 * of that type per property.
 */
package io.realm;

public interface p2_2 {
	void realmSet$choices(String value);

	String realmGet$choices();

	void realmSet$datatype(String value);

	String realmGet$datatype();

	void realmSet$description(String value);

	String realmGet$description();

	void realmSet$disabled(boolean value);

	boolean realmGet$disabled();

	void realmSet$display_name(String value);

	String realmGet$display_name();

	void realmSet$id(int value);

	int realmGet$id();

	void realmSet$layout_cols(String value);

	String realmGet$layout_cols();

	void realmSet$name(String value);

	String realmGet$name();

	void realmSet$property_group_id(int value);

	int realmGet$property_group_id();

	void realmSet$required(boolean value);

	boolean realmGet$required();

	void realmSet$sequence(int value);

	int realmGet$sequence();

	void realmSet$unit(String value);

	String realmGet$unit();

	void realmSet$validation(String value);

	String realmGet$validation();
}
