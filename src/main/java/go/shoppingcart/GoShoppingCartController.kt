package go.shoppingcart
