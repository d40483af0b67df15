// Stand-in for the Conekta Android SDK (io.conekta.conektasdk): card tokenization done locally (no
// Conekta server here). A readable card (13 to 19 digits, spaces ignored, passing the Luhn check)
// gets a new token "tok_<random hex>", kept with its card so that find(id) maps it back; any other
// card gets an error object without "id". The answer reaches the listener on the main thread, later.
package io.conekta.conektasdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

public final class Token {
    public interface CreateToken {
        void onCreateTokenReady(JSONObject data);
    }

    private static final Map<String, Card> ISSUED = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private CreateToken listener;

    /** The activity is not needed: answers go through the main looper. */
    public Token(Activity activity) {}

    public void onCreateTokenListener(CreateToken listener) {
        this.listener = listener;
    }

    public void create(Card card) {
        JSONObject answer = new JSONObject();
        try {
            String digits = card.number.replace(" ", "");
            if (digits.matches("[0-9]{13,19}") && luhn(digits)) {
                StringBuilder id = new StringBuilder("tok_");
                for (int i = 0; i < 12; i++) id.append(String.format("%02x", RANDOM.nextInt(256)));
                ISSUED.put(id.toString(), card);
                answer.put("id", id.toString()).put("object", "token").put("livemode", false).put("used", false);
            } else {
                answer.put("object", "error").put("type", "parameter_validation_error").put("param", "card[number]")
                        .put("message_to_purchaser", "El número de la tarjeta no es válido.");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        CreateToken target = listener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onCreateTokenReady(answer));
    }

    /** The card a token was made from, or null for an id this SDK never issued. */
    public static Card find(String tokenId) {
        return tokenId == null ? null : ISSUED.get(tokenId);
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
