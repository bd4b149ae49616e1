package in.dortarix.hyperapayupi;

public final class R {

    public static final class string {

        public static int hyper_apay_upi_build_version = 2131952031;

        public static int hyper_apay_upi_version = 2131952032;

        private string() {
        }
    }

    private R() {
    }
}
