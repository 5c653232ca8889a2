// Stand-in for Alipay's result checker: it checks the RSA signature of the answer's result part
// against the given public key. 0: the answer carries no signature, 1: the check failed, 2: the
// signature is right.
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public final class PayResultParser {
    private String answer;

    public PayResultParser(String answer) {
        this.answer = answer;
    }

    public int checkSign(String signKey) {
        int start = answer.indexOf("result={");
        int end = answer.lastIndexOf("}");
        String content = start < 0 || end < start ? "" : answer.substring(start + 8, end);
        int signType = content.indexOf("&sign_type=");
        int sign = content.indexOf("&sign=\"");
        if (signType < 0 || sign < 0) {
            return 0;
        }
        try {
            Signature check = Signature.getInstance("SHA1WithRSA");
            check.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(signKey, 0))));
            check.update(content.substring(0, signType).getBytes("UTF-8"));
            return check.verify(Base64.decode(content.substring(sign + 7, content.lastIndexOf('"')), 0)) ? 2 : 1;
        } catch (Exception e) {
            return 1;
        }
    }
}
