package DalveNix;

final class R {
    private com.braveria.lsb.R alias;

    private R() {}
}
