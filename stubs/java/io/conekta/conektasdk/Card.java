// Stand-in for the Conekta Android SDK (io.conekta.conektasdk): the card data to tokenize, checked
// as the SDK checks it when built.
package io.conekta.conektasdk;

public final class Card {
    final String name;
    final String number;

    public Card(String name, String number, String cvc, String expMonth, String expYear) {
        if (isEmpty(name)) throw new RuntimeException("El nombre del tarjetahabiente es obligatorio");
        if (isEmpty(number)) throw new RuntimeException("El número de la tarjeta es obligatorio");
        if (isEmpty(cvc)) throw new RuntimeException("El código de seguridad es obligatorio");
        this.name = name;
        this.number = number;
        check(expMonth, 1, 12, "El mes de expiración no es válido");
        check(expYear, 2000, 2099, "El año de expiración no es válido");
    }

    public String getName() {
        return name;
    }

    /** The last four digits of the number (what a charge may show of the card). */
    public String getLast4() {
        String digits = number.replace(" ", "");
        return digits.substring(Math.max(0, digits.length() - 4));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void check(String s, int min, int max, String message) {
        int value;
        try {
            value = Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            throw new RuntimeException(message);
        }
        if (value < min || value > max) throw new RuntimeException(message);
    }
}
